package android.support.v4.media;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.phrasal.AdLoadCallback;
import app.phrasal.InterstitialAdManager;

/**
 * Posted to the UI thread: mode 8 loads an interstitial for the manager in k with the request,
 * and AdLoadCallback keeps what loads.
 */
public final class j_2 implements Runnable {

	public final int mode;
	public final Object k;
	public final Object request;

	public j_2(int mode, Object k, Object request) {
		this.mode = mode;
		this.k = k;
		this.request = request;
	}

	public j_2(Object k, Object request, int mode) {
		this(mode, k, request);
	}

	@Override
	public final void run() {
		switch (mode) {
			case 8:
				InterstitialAdManager manager = (InterstitialAdManager) k;
				InterstitialAd.load(manager.activity, manager.adUnit, (AdRequest) request, new AdLoadCallback(this));
				return;
		}
	}
}
