// Stand-in for the Google Mobile Ads internals logger DispatchTask calls: compile-only, no behaviour.
package com.google.android.gms.internal.ads;

public class AdsLogger {
    public static void log(String message, Throwable throwable) {
    }
}
