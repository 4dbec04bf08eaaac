// Stand-in for the media browser compat implementation the two tasks touch: compile-only, no behaviour.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

public class MediaBrowserImplBase {
    public Context context;
    public ComponentName serviceComponent;
    public MediaBrowserCompat.ConnectionCallback callback;
    public Bundle rootHints;
    public CallbackHandler handler;
    public int state;
    public MediaServiceConnection serviceConnection;
    public ServiceBinderWrapper serviceBinderWrapper;
    public Messenger callbacksMessenger;

    public void dump() {
    }

    public void forceCloseConnection() {
    }
}
