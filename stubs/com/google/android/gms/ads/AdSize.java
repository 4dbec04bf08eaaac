// Stand-in for the Google Mobile Ads banner size: only the standard 320 x 50 banner.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
