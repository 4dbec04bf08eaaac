// Stand-in for the WorkManager constraints tracker DispatchTask touches: compile-only, no behaviour.
package constraints;

import model.WorkSpec;

import java.util.List;
import java.util.Map;

public class WorkConstraintsTracker {
    public Object lock;
    public Map<String, WorkSpec> workSpecById;
    public List<WorkSpec> trackedWorkSpecs;
    public WorkConstraintsListener listener;
}
