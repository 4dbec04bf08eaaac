// Stand-in for the consent (user messaging) SDK form host: the activity the form shows over.
package consentcore;

import android.app.Activity;

public final class FormHost {
    public Activity activity;
}
