// Stand-in for the WorkManager worker wrapper DispatchTask touches: compile-only, no behaviour.
package workimpl;

import com.google.common.util.concurrent.ListenableFuture;

import model.WorkSpec;
import work.ListenableWorker;
import work.ListenableWorkerResult;

public class WorkerWrapper {
    public static String TAG;
    public WorkSpec workSpec;
    public ListenableWorker worker;
    public ListenableFuture innerFuture;
    public ListenableWorkerResult result;

    public void onWorkFinished() {
    }
}
