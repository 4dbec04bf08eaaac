// Stand-in shared by the media browser compat and consent (user messaging) SDK code: j is the
// form (or root hints), k the component (or the service binder's owner).
package android.support.v4.media;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class o_2 {
    public Object j;
    public Object k;

    public o_2(IBinder binder, Object k) {
        this.k = k;
    }

    public void i(int code, Bundle data, Messenger replyTo) throws RemoteException {
    }
}
