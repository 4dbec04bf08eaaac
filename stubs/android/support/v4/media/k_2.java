// Stand-in for the media browser compat service connection the two tasks touch: compile-only, no behaviour.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class k_2 implements ServiceConnection {
    public l_2 a;

    public k_2(l_2 a) {
    }

    public boolean a(String method) {
        return false;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
