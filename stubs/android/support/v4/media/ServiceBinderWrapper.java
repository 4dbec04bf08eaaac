// Stand-in for the media browser compat wrapper of the service binder that DispatchTask touches:
// compile-only, no behaviour.
package android.support.v4.media;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class ServiceBinderWrapper {
    public final Bundle rootHints;

    public ServiceBinderWrapper(IBinder binder, Bundle rootHints) {
        this.rootHints = rootHints;
    }

    public void sendRequest(int code, Bundle data, Messenger replyTo) throws RemoteException {
    }
}
