// Stand-in for the WorkManager settable future DispatchTask touches: compile-only, no behaviour.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public class SettableFuture {
    public Object get() throws InterruptedException, ExecutionException {
        return null;
    }

    public void setFuture(ListenableFuture future) {
    }

    public void setException(Throwable throwable) {
    }
}
