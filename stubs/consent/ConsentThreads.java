// Stand-in for the consent (user messaging) SDK thread helper DispatchTask touches: compile-only, no behaviour.
package consent;

import android.os.Handler;

public class ConsentThreads {
    public static Handler mainHandler;
}
