// Stands in for the analytics SDK's service client: the connected remote service and the tasks
// queued until it connects.
package measurement.internal;

import java.util.ArrayList;

public final class ServiceClient {
    public final Engine runtime;
    public RemoteMeasurementService service;
    public final ArrayList<Runnable> queuedTasks = new ArrayList<>();

    public ServiceClient(Engine runtime) {
        this.runtime = runtime;
    }

    public boolean isConnected() {
        return service != null;
    }

    public void checkOnWorkerThread() {
        Engine.checkInitialized(runtime.scheduler);
        runtime.scheduler.checkOnWorkerThread();
    }

    public void onServiceConnected() {
        checkOnWorkerThread();
    }

    public void runQueuedTasks() {
        checkOnWorkerThread();
        ArrayList<Runnable> tasks = new ArrayList<>(queuedTasks);
        queuedTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
