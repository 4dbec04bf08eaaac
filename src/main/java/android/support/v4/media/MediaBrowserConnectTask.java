package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/**
 * Mode 0 binds to the browser service. Any other mode tears the connection down.
 */
public final class MediaBrowserConnectTask implements Runnable {
    public final int mode;
    public final MediaBrowserImplBase browser;

    public MediaBrowserConnectTask(MediaBrowserImplBase browser, int mode) {
        this.mode = mode;
        this.browser = browser;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        MediaBrowserImplBase mediaBrowserImpl = this.browser;
        switch (mode) {
            case 0:
                // Returns without effect while state is 0. Otherwise state becomes 2 before
                // binding starts.
                if (mediaBrowserImpl.state == 0) {
                    return;
                }
                mediaBrowserImpl.state = 2;
                boolean debug = MediaBrowserCompat.DEBUG;
                // The serviceConnection check runs only in debug. The serviceBinderWrapper and
                // callbacksMessenger checks always run, so connecting twice without a teardown
                // throws.
                if (debug && mediaBrowserImpl.serviceConnection != null) {
                    throw new RuntimeException("mServiceConnection should be null. Instead it is " + mediaBrowserImpl.serviceConnection);
                }
                if (mediaBrowserImpl.serviceBinderWrapper != null) {
                    throw new RuntimeException("mServiceBinderWrapper should be null. Instead it is " + mediaBrowserImpl.serviceBinderWrapper);
                }
                if (mediaBrowserImpl.callbacksMessenger != null) {
                    throw new RuntimeException("mCallbacksMessenger should be null. Instead it is " + mediaBrowserImpl.callbacksMessenger);
                }
                Intent intent = new Intent("android.media.browse.MediaBrowserService");
                ComponentName componentName = mediaBrowserImpl.serviceComponent;
                intent.setComponent(componentName);
                MediaServiceConnection mediaServiceConnection = new MediaServiceConnection(mediaBrowserImpl);
                mediaBrowserImpl.serviceConnection = mediaServiceConnection;
                boolean bound = false;
                try {
                    // An exception from bindService is logged and treated like a false return.
                    bound = mediaBrowserImpl.context.bindService(intent, mediaServiceConnection, Context.BIND_AUTO_CREATE);
                } catch (Exception unused) {
                    Log.e("MediaBrowserCompat", "Failed binding to service " + componentName);
                }
                if (!bound) {
                    mediaBrowserImpl.forceCloseConnection();
                    mediaBrowserImpl.callback.onConnectionFailed();
                }
                if (debug) {
                    Log.d("MediaBrowserCompat", "connect...");
                    mediaBrowserImpl.dump();
                    return;
                }
                return;
            default:
                Messenger messenger = mediaBrowserImpl.callbacksMessenger;
                if (messenger != null) {
                    try {
                        // Code 2 is sent only when callbacksMessenger exists. A RemoteException is
                        // logged and the teardown still continues.
                        mediaBrowserImpl.serviceBinderWrapper.sendRequest(2, null, messenger);
                    } catch (RemoteException unused2) {
                        Log.w("MediaBrowserCompat", "RemoteException during connect for " + mediaBrowserImpl.serviceComponent);
                    }
                }
                // state is saved around forceCloseConnection() and written back unless it was 0,
                // so a state of 2 is still 2 afterwards.
                int state = mediaBrowserImpl.state;
                mediaBrowserImpl.forceCloseConnection();
                if (state != 0) {
                    mediaBrowserImpl.state = state;
                }
                if (MediaBrowserCompat.DEBUG) {
                    Log.d("MediaBrowserCompat", "disconnect...");
                    mediaBrowserImpl.dump();
                    return;
                }
                return;
        }
    }
}
