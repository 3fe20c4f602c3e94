/*
 * Runnable that does one of two jobs, chosen by kind: kind 0 finishes a connection to the remote
 * measurement service, and any other kind hands a failed task's exception to its failure listener.
 * target and payload are cast according to kind, so callers must pass a matching pair.
 */
package measurement.internal;

import java.util.Objects;

public final class ServiceRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        // kind 0: the remote service got connected; otherwise: hand a task's exception to its failure listener
        switch (kind) {
            case 0:
                // The connection's lock guards both the connecting flag and the handoff to the
                // client; connecting is cleared even when the client is already connected, in
                // which case the new service object is dropped.
                synchronized ((RemoteServiceConnection) target) {
                    ((RemoteServiceConnection) target).connecting = false;
                    if (!((RemoteServiceConnection) target).client.isConnected()) {
                        ((RemoteServiceConnection) target).client.runtime.getLogger().verbose.log("Connected to remote service");
                        ServiceClient client = ((RemoteServiceConnection) target).client;
                        RemoteMeasurementService service = (RemoteMeasurementService) payload;
                        // The service must be stored on the worker thread, and queued tasks run
                        // only after the service is stored and onServiceConnected has run.
                        client.checkOnWorkerThread();
                        // A null service fails here with NullPointerException before the client's
                        // service field is changed.
                        Objects.requireNonNull(service, "null reference");
                        client.service = service;
                        client.onServiceConnected();
                        client.runQueuedTasks();
                    }
                    return;
                }
            default:
                synchronized (((tasks.FailureNotifier) target).lock) {
                    tasks.FailureListener listener = ((tasks.FailureNotifier) target).listener;
                    if (listener != null) {
                        tasks.TaskResult result = (tasks.TaskResult) payload;
                        Exception exception;
                        // The exception is read under the result's own lock, nested inside the
                        // notifier's lock; when no listener is set, nothing is delivered.
                        synchronized (result.lock) {
                            exception = result.exception;
                        }
                        listener.onFailure(exception);
                    }
                    return;
                }
        }
    }

    public ServiceRunnable(Object target, Object payload, final int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
