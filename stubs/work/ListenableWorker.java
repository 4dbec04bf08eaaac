// Stand-in for the WorkManager worker that DispatchTask starts through WorkerWrapper: compile-only, no behaviour.
package work;

import com.google.common.util.concurrent.ListenableFuture;

public class ListenableWorker {
    public ListenableFuture startWork() {
        return null;
    }
}
