// Stand-in for the consent (user messaging) SDK component of one application: its consent
// information and its form resources.
package consentcore;

import android.content.Context;

public final class ConsentFormConfig {
    private static ConsentFormConfig instance;

    public final Context context;
    public final CachedProvider consentInfo;
    public final CachedProvider formResources;

    private ConsentFormConfig(Context context) {
        this.context = context;
        consentInfo = new CachedProvider(() -> new ConsentInfoManager(context));
        formResources = new CachedProvider(() -> new ConsentFormResources(this));
    }

    public static synchronized ConsentFormConfig from(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) instance = new ConsentFormConfig(application);
        return instance;
    }
}
