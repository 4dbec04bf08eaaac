// Stand-in for the Google Mobile Ads interstitial: a load fills at once, and a show only records
// that it was shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public final String adUnit;
    public final AdRequest request;
    public int shows;

    public InterstitialAd(String adUnit, AdRequest request) {
        this.adUnit = adUnit;
        this.request = request;
    }

    /** Loads an interstitial for the ad unit and hands it to the callback. */
    public static void load(Context context, String adUnit, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd(adUnit, request));
    }

    /** Shows the interstitial over the activity. */
    public void show(Activity activity) {
        shows++;
    }
}
