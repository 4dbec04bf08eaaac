// Stand-in for the WorkManager registry held by WorkProcessor.registry: compile-only, no behaviour.
package workimpl;

import android.support.v4.media.session.j_2;

public class WorkRegistry {
    public void register(String id, j_2 entry) {
    }
}
