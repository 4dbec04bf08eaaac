// Stand-in for the WorkManager execution listener DispatchTask calls: compile-only, no behaviour.
package workimpl;

public interface ExecutionListener {
    void onExecuted(String workSpecId, boolean needsReschedule);
}
