package app.phrasal;

public final class AdLoadCallback extends r1.b_2 {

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
  public final void e(h1.i_2 error) {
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
  public final void f(Object loaded) {
    r1.a_2 ad = (r1.a_2) loaded;
    ((InterstitialAdManager)holder.k).loadedAd = ad;
  }
}
