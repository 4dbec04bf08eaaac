// Stand-in for the consent (user messaging) SDK form: a plain view with a word on it. A tap on it
// stores consent (status 3), closes the form and hands on to the stored dismiss handler.
package consentcore;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.phrasal.ConsentRetryHandler;
import consent.ConsentFormErrorListener;
import consent.ConsentFormLoadedListener;

public final class ConsentFormHolder implements View.OnClickListener {
    public final ConsentFormConfig config;
    public final Application application;
    public final AtomicBoolean showing = new AtomicBoolean(false);
    public final boolean privacyOptionsForm = false;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<ConsentRetryHandler> dismissListener = new AtomicReference<>();
    public final FormHost host = new FormHost();
    public final ConsentFormView formView;
    public Dialog dialog;

    public ConsentFormHolder(ConsentFormConfig config) {
        this.config = config;
        application = (Application) config.context;
        formView = new ConsentFormView(config.context);
        formView.setOnClickListener(this);
    }

    /** The form is ready at once. */
    public void load(ConsentFormLoadedListener loaded, ConsentFormErrorListener failed) {
        loaded.onConsentFormLoadSuccess(this);
    }

    @Override
    public void onClick(View view) {
        ((ConsentInfoManager) config.consentInfo.get()).store.prefs.edit().putInt("consent_status", 3).apply();
        dialog.dismiss();
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks.getAndSet(null));
        ConsentRetryHandler handler = dismissListener.getAndSet(null);
        if (handler != null) handler.retry();
    }
}
