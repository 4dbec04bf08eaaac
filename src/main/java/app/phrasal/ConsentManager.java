/*
 * Starts a consent-info update when constructed and loads consent forms on demand, with
 * ConsentFormCallback instances handling the results of both. The constructor marks an update as
 * requested under the info lock. It then queues a ConsentUpdateTask on the updater's executor,
 * with request options that set under-age to false. loadForm must run on the main thread. It
 * builds the pending form through a component builder and loads it, or reports a failure when no
 * form is pending.
 */
package app.phrasal;

import android.os.Looper;

import com.example.android.HungedGame.MainActivity;

import callbacks.ConsentListener;
import consent.RequestOptions;
import consentcore.CachedProvider;
import consentcore.ConsentException;
import consentcore.ConsentFormConfig;
import consentcore.ConsentFormHolder;
import consentcore.ConsentFormResources;
import consentcore.ConsentInfoManager;
import consentcore.FormComponent;
import consentcore.FormComponentBuilder;
import consentcore.FormInfo;
import tasks.ConsentUpdateTask;
import work.ConsentUpdater;

// Gestor de consentimiento
public final class ConsentManager {
	
	public final MainActivity activity;
	public final ConsentListener listener;
	public final ConsentInfoManager consentInfo;
	/**
	 * Set by ConsentFormCallback when a load succeeds, and read back by it when showing.
	 */
	public ConsentFormHolder form;
	
	public ConsentManager(final MainActivity activity, final ConsentListener listener) {
		this.activity = activity;
		this.listener = listener;
		
		RequestOptions builder = new RequestOptions();
		builder.underAgeOfConsent = false;
		RequestOptions params = new RequestOptions(builder);
		
		consentInfo = (ConsentInfoManager)ConsentFormConfig.from(activity).consentInfo.get();
		ConsentFormCallback csl = new ConsentFormCallback(this);
		ConsentFormCallback clf = new ConsentFormCallback(this);
		synchronized (consentInfo.lock) {
			// Set before the task is queued. ConsentFormCallback shows a form only while this flag
			// reads true.
			consentInfo.updateRequested = true;
		}
		ConsentUpdater updater = consentInfo.updater;
		updater.executor.execute(new ConsentUpdateTask(updater, activity, params, csl, clf));
	}
	
	public final void loadForm() {
		ConsentFormCallback csl = new ConsentFormCallback(this);
		ConsentFormCallback clf = new ConsentFormCallback(this);
		ConsentFormResources resources = (ConsentFormResources)ConsentFormConfig.from(activity).formResources.get();
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be call on main thread.");
		}
		FormInfo info = resources.pendingForm.get();
		// With no pending form the failure callback is invoked directly, and ConsentFormCallback
		// ignores it.
		if (info == null) {
			clf.onConsentFormLoadFailure(new ConsentException(3, "No available form can be built.").toError());
		} else {
			FormComponentBuilder builder = (FormComponentBuilder)resources.builderProvider.get();
			builder.form = info;
			((ConsentFormHolder)((CachedProvider)new FormComponent((ConsentFormConfig)builder.config, info).formProvider).get()).load(csl, clf);
		}
	}
	
}
