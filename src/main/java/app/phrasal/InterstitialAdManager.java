/*
 * Coordinates interstitial ads for one activity. start sets the ad unit and listener and sends
 * message 0 to start the worker. scheduleAd runs a MainThreadTask with a fresh request on the UI
 * thread and sends the same request as message 3. showAd records each show time under lastAdShow
 * in recPrefs, and refreshAdTimer reads that time to choose between showing and scheduling.
 */
package app.phrasal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.MainThreadTask;

import androidx.core.widget.AdWorkerTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdManager {

  /**
   * Static, so every manager shares it; when it is false, scheduleAd and refreshAdTimer do
   * nothing.
   */
  public static boolean adsEnabled = true;
  public String adUnit;

  public final Activity activity;
  public final Handler handler;
  public final Thread worker;

  public InterstitialAd loadedAd;
  public boolean started;

  public boolean adShown;
  public ActivityHolder listener;

  public InterstitialAdManager(Activity activity) {
    super();
    this.activity = activity;
    this.started = false;
    this.adShown = false;
    this.handler = new Handler(new AdMessageCallback(this));
    this.worker = new Thread(new AdWorkerTask(2, this));
  }

  /**
   * Sets the ad unit and the listener's mode, then starts the worker through message 0.
   */
  public final void start(int mode) {
    adUnit = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    listener = new ActivityHolder(activity, mode);
    handler.sendEmptyMessage(0);
  }

  public final void showAd() {
    if (this.loadedAd != null) {
      this.loadedAd.show(this.activity);
      this.adShown = true;

      // Guarda el último momento en que se mostró un anuncio
      SharedPreferences prefs = this.activity.getSharedPreferences("recPrefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong("lastAdShow", System.currentTimeMillis());
      editor.apply();
    }
    this.scheduleAd();
  }

  public final void scheduleAd() {
    // scheduleAd does nothing until start has set adUnit.
    if (adUnit == null) return;
    if (!adsEnabled) return;
    // Carga el nuevo anuncio desde el hilo de la interfaz
    AdRequest adRequest = new AdRequest.Builder().build();
    MainThreadTask loadTask = new MainThreadTask(8, this, adRequest);
    activity.runOnUiThread(loadTask);

    // Si no hay registro o pasó más de una hora, el siguiente anuncio se aplaza 30 segundos
    SharedPreferences prefs = activity.getSharedPreferences("recPrefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    long previousTime = prefs.getLong("lastAdShow", 0);
    // Example: if the last show was two hours ago, lastAdShow becomes now plus 30000 ms, so
    // refreshAdTimer's three-minute check next passes 3.5 minutes from now.
    if (previousTime == 0 || System.currentTimeMillis() - previousTime > 1000 * 60 * 60) {
      editor.putLong("lastAdShow", System.currentTimeMillis() + 30000);
      editor.apply();
    }
    Message msg = new Message();
    msg.what = 3;
    msg.obj = adRequest;
    this.handler.sendMessage(msg);
  }

  public final void refreshAdTimer() {
    if (!adsEnabled) return;
    SharedPreferences prefs = this.activity.getSharedPreferences("recPrefs", Context.MODE_PRIVATE);
    long previousTime = prefs.getLong("lastAdShow", 0);
    // An ad is shown only when more than 180000 ms (three minutes) have passed since lastAdShow;
    // otherwise a new load is scheduled, but only while an ad is already held.
    if (System.currentTimeMillis() - previousTime > 1000 * 60 * 3) showAd();
    else if (this.loadedAd != null) scheduleAd();
  }

}
