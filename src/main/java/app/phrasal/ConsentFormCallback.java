/*
 * Receives the result of loading a consent form for a ConsentManager. On success it stores the
 * form in the manager. It then shows the form in a full-screen, translucent, non-cancelable dialog
 * over the manager's activity, but only if an update was requested and the stored status matches.
 * If showing cannot go ahead, because the form is already showing or the dialog has no window, it
 * asks a ConsentRetryHandler to reload the form through the manager. The same handler is also
 * stored as the form's dismiss listener. Load failures are ignored.
 */
package app.phrasal;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.android.HungedGame.MainActivity;

import consent.ConsentFormErrorListener;
import consent.ConsentFormLoadedListener;
import consentcore.ConsentException;
import consentcore.ConsentFormHolder;
import consentcore.ConsentInfoManager;
import consentcore.FormLifecycleCallbacks;
import errors.ConsentError;

// Callback para el cuadro de dialogo de consentimiento
public final class ConsentFormCallback implements ConsentFormLoadedListener, ConsentFormErrorListener {
	
	public final ConsentManager manager;
	
	public ConsentFormCallback(ConsentManager csm) {
		manager = csm;
	}
	
	@Override
	public final void onConsentFormLoadSuccess(ConsentFormHolder ch) {
		manager.form = ch;
		ConsentInfoManager info = manager.consentInfo;
		boolean requested;
		// Reads the update flag under the info lock, the same lock ConsentManager takes when it
		// sets the flag.
		synchronized (info.lock) {
			requested = info.updateRequested;
		}
		// El formulario solo se muestra cuando el estado guardado es 2
		if (requested && info.store.prefs.getInt("consent_status", 0) == 2) {
			ConsentFormHolder shown = manager.form;
			ConsentRetryHandler retryHandler = new ConsentRetryHandler(manager);
			// Showing touches views and registers lifecycle callbacks, so it must run on the main
			// thread. This throws before the showing flag is claimed.
			if (Looper.myLooper() != Looper.getMainLooper()) {
				throw new IllegalStateException("Method must be call on main thread.");
			}
			// The atomic flag lets only one show proceed. A second attempt leads to a reload
			// instead of a second dialog.
			if (!shown.showing.compareAndSet(false, true)) {
				new ConsentException(3, shown.privacyOptionsForm
						? "Privacy options form is being loading. Please try again later."
						: "ConsentForm#show can only be invoked once.").toError();
				retryHandler.retry();
			} else {
				MainActivity activity = manager.activity;
				FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(shown, activity);
				shown.application.registerActivityLifecycleCallbacks(callbacks);
				shown.lifecycleCallbacks.set(callbacks);
				shown.host.activity = activity;
				Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
				dialog.setContentView(shown.formView);
				dialog.setCancelable(false);
				Window window = dialog.getWindow();
				if (window == null) {
					new ConsentException(3, "Activity with null windows is passed in.").toError();
					retryHandler.retry();
				} else {
					window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
							WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
					shown.dismissListener.set(retryHandler);
					dialog.show();
					shown.dialog = dialog;
					shown.formView.dispatchEvent("UMP_messagePresented", "");
				}
			}
		}
	}
	
	@Override
	public final void onConsentFormLoadFailure(final ConsentError fe) {
		// Error al cargar el cuadro de dialogo; no se hace nada más
	}
	
}
