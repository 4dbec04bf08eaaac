// Stand-in for the media browser compat service connection the two tasks touch: compile-only, no behaviour.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class MediaServiceConnection implements ServiceConnection {
    public MediaBrowserImplBase browser;

    public MediaServiceConnection(MediaBrowserImplBase browser) {
        this.browser = browser;
    }

    public boolean isCurrent(String method) {
        return false;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
