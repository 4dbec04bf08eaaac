/*
 * Receives the interstitial load result and stores it in the InterstitialAdManager held as the
 * holder's target, so a loaded ad is kept for showAd and a failure clears it.
 */
package app.phrasal;

import android.support.v4.media.MainThreadTask;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

  public final MainThreadTask holder;

  public AdLoadCallback(MainThreadTask holder) {
    super();
    this.holder = holder;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    InterstitialAdManager manager = (InterstitialAdManager)holder.target;
    manager.loadedAd = null;
    // Retries only after an ad was shown, and clears adShown so one failure schedules one new
    // load.
    if (manager.adShown) {
      manager.scheduleAd();
      manager.adShown = false;
    }
  }

  @Override
  public final void onAdLoaded(InterstitialAd ad) {
    ((InterstitialAdManager)holder.target).loadedAd = ad;
  }
}
