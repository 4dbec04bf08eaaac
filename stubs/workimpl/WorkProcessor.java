// Stand-in for the WorkManager processor DispatchTask touches: compile-only, no behaviour.
package workimpl;

public class WorkProcessor {
    public WorkRegistry registry;
}
