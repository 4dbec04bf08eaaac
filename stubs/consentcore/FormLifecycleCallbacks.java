// Stand-in for the consent (user messaging) SDK callbacks that follow the host activity of a
// shown form; the plain form needs nothing from them.
package consentcore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ConsentFormHolder form;
    public final Activity activity;

    public FormLifecycleCallbacks(ConsentFormHolder form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override public void onActivityCreated(Activity a, Bundle state) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle state) {}
    @Override public void onActivityDestroyed(Activity a) {}
}
