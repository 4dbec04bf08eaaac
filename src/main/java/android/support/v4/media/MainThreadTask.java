package android.support.v4.media;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.phrasal.AdLoadCallback;
import app.phrasal.InterstitialAdManager;

/**
 * Posted to the UI thread: mode 8 loads an interstitial for the manager in target with the request,
 * and AdLoadCallback keeps what loads.
 */
public final class MainThreadTask implements Runnable {

	public final int mode;
	public final Object target;
	public final Object request;

	public MainThreadTask(int mode, Object target, Object request) {
		this.mode = mode;
		this.target = target;
		this.request = request;
	}

	public MainThreadTask(Object target, Object request, int mode) {
		this(mode, target, request);
	}

	@Override
	public final void run() {
		switch (mode) {
			case 8:
				InterstitialAdManager manager = (InterstitialAdManager) target;
				InterstitialAd.load(manager.activity, manager.adUnit, (AdRequest) request, new AdLoadCallback(this));
				return;
		}
	}
}
