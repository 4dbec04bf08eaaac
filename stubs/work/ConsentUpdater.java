// Stand-in for the consent (user messaging) SDK updater: its tasks run on the main thread.
package work;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentUpdater {
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
}
