// Stand-in for the Google Mobile Ads internals app settings value DispatchTask touches: compile-only, no behaviour.
package com.google.android.gms.internal.ads;

public class AppSettings {
    public String json;
    public long lastUpdateMs;

    public AppSettings(String json, long lastUpdateMs) {
    }
}
