/*
 * Handles the messages posted to an InterstitialAdManager's handler. Message 0 starts the
 * manager's worker thread once. Message 3 is sent by scheduleAd with an AdRequest in obj; the
 * listener's mode picks the activity, which loads that request into its adView, except in the
 * default mode, and sets its ads flag. Other message codes are ignored.
 */
package app.phrasal;

import android.os.Handler;
import android.os.Message;

import com.example.android.HungedGame.Exercise;
import com.example.android.HungedGame.ListOfVerbsActivity;
import com.example.android.HungedGame.MainActivity;
import com.example.android.HungedGame.SelectVerbsActivity;

import com.google.android.gms.ads.AdRequest;

import adconfig.AdConfig;

public final class AdMessageCallback implements Handler.Callback {

  public final InterstitialAdManager manager;

  public AdMessageCallback(InterstitialAdManager manager) {
    this.manager = manager;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    int what = msg.what;
    if (what != 0) {
      if (what == 3) {
        // Nothing is done until start has set the listener, so a message 3 sent before start is
        // dropped.
        if (manager.listener != null) {
          AdRequest request = (AdRequest) msg.obj;
          ActivityHolder listener = manager.listener;
          // The mode picks the cast: 0 is Exercise, 1 is ListOfVerbsActivity, 2 is MainActivity
          // and any other value is SelectVerbsActivity; a mode that does not match the activity
          // throws ClassCastException.
          switch (listener.mode) {
            case 0:
              Exercise exercise = (Exercise) listener.activity;
              // When AdConfig.debugMode is set, no request is loaded and ads are flagged off.
              if (AdConfig.debugMode) {
                exercise.adHelper.adsEnabled = false;
              } else {
                //Se carga la publicidad
                exercise.adView.loadAd(request);
                exercise.adHelper.adsEnabled = true;
              }
              break;
            case 1:
              ListOfVerbsActivity listOfVerbsActivity = (ListOfVerbsActivity) listener.activity;
              if (AdConfig.debugMode) {
                listOfVerbsActivity.adHelper.adsEnabled = false;
              } else {
                listOfVerbsActivity.adView.loadAd(request);
                listOfVerbsActivity.adHelper.adsEnabled = true;
              }
              break;
            case 2:
              MainActivity mainActivity = (MainActivity) listener.activity;
              if (AdConfig.debugMode) {
                mainActivity.interstitialManager.adsEnabled = false;
              } else {
                //Se carga la publicidad
                mainActivity.adView.loadAd(request);
                mainActivity.interstitialManager.adsEnabled = true;
              }
              break;
            default:
              SelectVerbsActivity selectVerbsActivity = (SelectVerbsActivity) listener.activity;
              if (AdConfig.debugMode) {
                selectVerbsActivity.adHelper.adsEnabled = false;
              }
              else selectVerbsActivity.adHelper.adsEnabled = true;
          }
        }
      }
    } else  {
      // A Thread may be started only once, so the started flag keeps a second message 0 from
      // throwing IllegalThreadStateException.
      if (!manager.started) {
        manager.worker.start();
        manager.started = true;
      }
    }
    // Returning false lets the Handler's own handleMessage run after this callback.
    return false;
  }
}
