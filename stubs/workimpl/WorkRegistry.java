// Stand-in for the WorkManager registry held by WorkProcessor.registry: compile-only, no behaviour.
package workimpl;

public class WorkRegistry {
    public void register(String id, WorkEntry entry) {
    }
}
