// Stand-in for the Google Mobile Ads internals logger DispatchTask calls: compile-only, no behaviour.
package com.google.android.gms.internal.ads;

public class xq {
    public static void h(String message, Throwable throwable) {
    }
}
