// Stand-in for the WorkManager worker result DispatchTask touches: compile-only, no behaviour.
package work;

public class ListenableWorkerResult {
}
