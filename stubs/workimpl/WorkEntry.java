// Stand-in for the WorkManager entry that DispatchTask registers under a work id: compile-only, no behaviour.
package workimpl;

public class WorkEntry {
}
