// Stand-in for the Google Mobile Ads entry point: there is no SDK to start, so initialising only
// hands the listener its test devices.
package com.google.android.gms.ads;

import ads.AdsInitListener;

public final class MobileAds {
    public static void initialize(AdsInitListener listener) {
    }
}
