// Stand-in for the WorkManager work spec DispatchTask touches: compile-only, no behaviour.
package model;

public class WorkSpec {
    public String id;

    public boolean isEnqueued() {
        return false;
    }
}
