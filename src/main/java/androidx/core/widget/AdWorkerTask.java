package androidx.core.widget;

import app.phrasal.InterstitialAdManager;

/**
 * The body of InterstitialAdManager's worker thread: mode 2 schedules the manager's next ad.
 */
public final class AdWorkerTask implements Runnable {

	public final int mode;
	public final Object target;

	public AdWorkerTask(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 2:
				((InterstitialAdManager) target).scheduleAd();
				return;
		}
	}
}
