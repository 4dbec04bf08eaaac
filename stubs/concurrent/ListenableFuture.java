// Stand-in for the WorkManager listenable future DispatchTask touches: compile-only, no behaviour.
package concurrent;

import java.util.concurrent.ExecutionException;

public interface ListenableFuture {
    Object get() throws InterruptedException, ExecutionException;
}
