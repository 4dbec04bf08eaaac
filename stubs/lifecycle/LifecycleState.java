// Stand-in for the Play services lifecycle state DispatchTask reads: compile-only, no behaviour.
package lifecycle;

import android.os.Bundle;

public class LifecycleState {
    public int level;
    public Bundle bundle;
}
