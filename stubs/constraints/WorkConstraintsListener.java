// Stand-in for the WorkManager constraints listener DispatchTask calls: compile-only, no behaviour.
package constraints;

import model.WorkSpec;

import java.util.List;

public interface WorkConstraintsListener {
    void onChanged(List<WorkSpec> workSpecs);
}
