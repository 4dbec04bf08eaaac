// Stand-in for the Google Mobile Ads internals app settings value DispatchTask touches: compile-only, no behaviour.
package com.google.android.gms.internal.ads;

public class lq {
    public String e;
    public long f;

    public lq(String json, long lastUpdateMs) {
    }
}
