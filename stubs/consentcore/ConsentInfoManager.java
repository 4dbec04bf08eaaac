// Stand-in for the consent (user messaging) SDK consent information: the stored status and the
// updater. There is no server, so an update keeps the stored status.
package consentcore;

import android.content.Context;

import work.ConsentUpdater;

public final class ConsentInfoManager {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentStore store;
    public final ConsentUpdater updater;

    public ConsentInfoManager(Context context) {
        store = new ConsentStore(context);
        updater = new ConsentUpdater();
    }
}
