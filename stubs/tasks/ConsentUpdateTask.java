// Stand-in for the consent (user messaging) SDK update task. There is no server: the stored
// consent status stays, and a form is made ready and loaded at once.
package tasks;

import android.app.Activity;

import consent.ConsentFormErrorListener;
import consent.ConsentFormLoadedListener;
import consent.RequestOptions;
import consentcore.CachedProvider;
import consentcore.ConsentFormConfig;
import consentcore.ConsentFormHolder;
import consentcore.ConsentFormResources;
import consentcore.FormComponent;
import consentcore.FormInfo;
import work.ConsentUpdater;

public final class ConsentUpdateTask implements Runnable {
    public final ConsentUpdater updater;
    public final Activity activity;
    public final RequestOptions params;
    public final ConsentFormLoadedListener loaded;
    public final ConsentFormErrorListener failed;

    public ConsentUpdateTask(ConsentUpdater updater, Activity activity, RequestOptions params,
            ConsentFormLoadedListener loaded, ConsentFormErrorListener failed) {
        this.updater = updater;
        this.activity = activity;
        this.params = params;
        this.loaded = loaded;
        this.failed = failed;
    }

    @Override
    public void run() {
        ConsentFormConfig config = ConsentFormConfig.from(activity);
        FormInfo info = new FormInfo();
        ((ConsentFormResources) config.formResources.get()).pendingForm.set(info);
        ((ConsentFormHolder) ((CachedProvider) new FormComponent(config, info).formProvider).get()).load(loaded, failed);
    }
}
