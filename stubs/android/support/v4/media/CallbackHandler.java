// Stand-in for the media browser compat callback handler DispatchTask touches: compile-only, no behaviour.
package android.support.v4.media;

import android.os.Handler;
import android.os.Messenger;

import java.lang.ref.WeakReference;

public class CallbackHandler extends Handler {
    public WeakReference<Messenger> callbacksMessengerRef;
}
