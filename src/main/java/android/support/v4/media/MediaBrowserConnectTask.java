package android.support.v4.media;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/**
 * Mode 0 binds to the browser service. Any other mode tears the connection down.
 */
public final class MediaBrowserConnectTask implements Runnable {
    public final int mode;
    public final l_2 browser;

    public MediaBrowserConnectTask(l_2 browser, int mode) {
        this.mode = mode;
        this.browser = browser;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        l_2 mediaBrowserImpl = this.browser;
        switch (mode) {
            case 0:
                // Returns without effect while g is 0. Otherwise g becomes 2 before binding
                // starts.
                if (mediaBrowserImpl.g == 0) {
                    return;
                }
                mediaBrowserImpl.g = 2;
                boolean z = p_2.b;
                // The h check runs only when p_2.b is set. The i and j checks always run, so
                // connecting twice without a teardown throws.
                if (z && mediaBrowserImpl.h != null) {
                    throw new RuntimeException("mServiceConnection should be null. Instead it is " + mediaBrowserImpl.h);
                }
                if (mediaBrowserImpl.i != null) {
                    throw new RuntimeException("mServiceBinderWrapper should be null. Instead it is " + mediaBrowserImpl.i);
                }
                if (mediaBrowserImpl.j != null) {
                    throw new RuntimeException("mCallbacksMessenger should be null. Instead it is " + mediaBrowserImpl.j);
                }
                Intent intent = new Intent("android.media.browse.MediaBrowserService");
                ComponentName componentName = mediaBrowserImpl.b;
                intent.setComponent(componentName);
                k_2 mediaServiceConnection = new k_2(mediaBrowserImpl);
                mediaBrowserImpl.h = mediaServiceConnection;
                boolean z2 = false;
                try {
                    // Flag 1 is Context.BIND_AUTO_CREATE. An exception from bindService is logged
                    // and treated like a false return.
                    z2 = mediaBrowserImpl.a.bindService(intent, mediaServiceConnection, 1);
                } catch (Exception unused) {
                    Log.e("MediaBrowserCompat", "Failed binding to service " + componentName);
                }
                if (!z2) {
                    mediaBrowserImpl.h();
                    mediaBrowserImpl.c.a();
                }
                if (z) {
                    Log.d("MediaBrowserCompat", "connect...");
                    mediaBrowserImpl.g();
                    return;
                }
                return;
            default:
                Messenger messenger = mediaBrowserImpl.j;
                if (messenger != null) {
                    try {
                        // Code 2 is sent only when j exists. A RemoteException is logged and the
                        // teardown still continues.
                        mediaBrowserImpl.i.i(2, null, messenger);
                    } catch (RemoteException unused2) {
                        Log.w("MediaBrowserCompat", "RemoteException during connect for " + mediaBrowserImpl.b);
                    }
                }
                // g is saved around h() and written back unless it was 0, so a g of 2 is still 2
                // afterwards.
                int i = mediaBrowserImpl.g;
                mediaBrowserImpl.h();
                if (i != 0) {
                    mediaBrowserImpl.g = i;
                }
                if (p_2.b) {
                    Log.d("MediaBrowserCompat", "disconnect...");
                    mediaBrowserImpl.g();
                    return;
                }
                return;
        }
    }
}
