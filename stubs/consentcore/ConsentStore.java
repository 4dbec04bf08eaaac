// Stand-in for the consent (user messaging) SDK store: the preferences that keep consent_status
// (2: consent required, 3: consent obtained).
package consentcore;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {
    public final SharedPreferences prefs;

    public ConsentStore(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
