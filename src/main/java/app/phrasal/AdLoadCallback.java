package app.phrasal;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {

  public final android.support.v4.media.j_2 holder;

  public AdLoadCallback(android.support.v4.media.j_2 holder) {
    super();
    this.holder = holder;
  }

  /**
   * On failure the stale ad is dropped. A reload is scheduled only if an ad had been shown, and
   * the flag is then cleared.
   */
  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    InterstitialAdManager ia = (InterstitialAdManager)holder.k;
    ia.loadedAd = null;
    if (((InterstitialAdManager)holder.k).adShown) {
      ((InterstitialAdManager)holder.k).scheduleAd();
      ((InterstitialAdManager)holder.k).adShown = false;
    }
  }

  /**
   * Keeps the loaded ad for the next showAd.
   */
  @Override
  public final void onAdLoaded(InterstitialAd ad) {
    ((InterstitialAdManager)holder.k).loadedAd = ad;
  }
}
