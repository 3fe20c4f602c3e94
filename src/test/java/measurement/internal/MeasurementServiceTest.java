/*
 * Tests the measurement client's service-binding path with a local Binder as the service.
 * TestService checks the interface token and answers transaction codes with parcels, so
 * MeasurementServiceProxy's marshalling can be read back as a string. A ServiceClient made over a
 * prepared Engine receives the service through RemoteServiceConnection and ServiceRunnable on its
 * scheduler's executor. onWorker waits on that executor so handed-off work has finished before any
 * assertion. Other tests cover ServiceRunnable's failure reporting, ServiceCallTask's
 * worker-thread check, and ConfigFlagsSupplier.
 */
package measurement.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.FlagSource;
import tasks.FailureNotifier;
import tasks.TaskResult;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {
    /**
     * This must match the token the proxy writes, or enforceInterface throws a SecurityException.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    // Answers code 14 with one attribute naming what it read, in order; code 16 with a null list.
    private static final class TestService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            if (code == 14) {
                // Reads two strings, two ints and a string in that order; the call below reads
                // back as "app|user_|1|1|com.example".
                String read = data.readString() + "|" + data.readString() + "|" + data.readInt() + "|" + data.readInt() + "|" + data.readString();
                reply.writeTypedList(Collections.singletonList(new UserAttributeParcel("read", read)));
            } else if (code == 16) {
                reply.writeTypedList(null);
            }
            // Returns true for every code; unknown codes get only the no-exception header.
            return true;
        }
    }

    private static ServiceClient client() {
        Engine engine = new Engine();
        engine.prepare();
        return new ServiceClient(engine);
    }

    private static void onWorker(ServiceClient client, Runnable task) throws Exception {
        // Runs the task on the scheduler's executor and blocks until it ends; a failure comes back
        // wrapped in ExecutionException.
        client.runtime.scheduler.executor.submit(task).get();
    }

    @Test
    public void connectedServiceIsInstalledAndRunsQueuedCallsThroughTheBinder() throws Exception {
        ServiceClient client = client();
        AtomicReference<List> reply = new AtomicReference<>();
        // The queued task reads client.service only when it runs, so it needs the service
        // installed first.
        client.queuedTasks.add(() -> reply.set(client.service.getUserPropertiesWithMetadata("app", "user_", true, new AppInfoParcel("com.example"))));
        RemoteServiceConnection connection = new RemoteServiceConnection(client);
        // Set as if a bind were in progress, so the test can see it cleared.
        connection.connecting = true;

        connection.onServiceConnected(null, new TestService());
        // An empty task on the worker waits for the work onServiceConnected handed off.
        onWorker(client, () -> { });

        assertTrue(client.service instanceof MeasurementServiceProxy);
        assertEquals(false, connection.connecting);
        assertTrue(client.queuedTasks.isEmpty());
        // The flag true was read back as 1.
        assertEquals("app|user_|1|1|com.example", ((UserAttributeParcel) reply.get().get(0)).value);
    }

    @Test
    public void aLaterServiceIsDroppedButConnectingIsCleared() throws Exception {
        ServiceClient client = client();
        RemoteServiceConnection connection = new RemoteServiceConnection(client);
        MeasurementServiceProxy first = new MeasurementServiceProxy(new TestService());
        // The first runnable installs its service; connecting is set only afterwards.
        onWorker(client, new ServiceRunnable(connection, first, 0));
        connection.connecting = true;

        onWorker(client, new ServiceRunnable(connection, new MeasurementServiceProxy(new TestService()), 0));

        // The client keeps the first service and drops the second, yet connecting is still reset.
        assertSame(first, client.service);
        assertEquals(false, connection.connecting);
    }

    @Test
    public void aNullReplyListReachesTheCallerAsNull() {
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(new TestService());

        assertNull(proxy.getConditionalUserPropertiesFromService("app", "user_", new AppInfoParcel("com.example")));
    }

    @Test
    public void otherKindsHandTheTaskExceptionToTheFailureListenerIfAny() {
        List<Exception> failures = new ArrayList<>();
        // The listener adds each reported exception to failures.
        FailureNotifier notifier = new FailureNotifier(failures::add);
        Exception exception = new IllegalStateException("failed");

        new ServiceRunnable(notifier, new TaskResult(exception), 1).run();
        // With the listener removed, the second failure is dropped without an exception.
        notifier.listener = null;
        new ServiceRunnable(notifier, new TaskResult(new RuntimeException()), 1).run();

        assertEquals(Collections.singletonList(exception), failures);
    }

    @Test
    public void serviceCallTaskChecksTheWorkerThreadThenThrows() throws Exception {
        ServiceImpl service = new ServiceImpl(new Engine());
        ServiceCallTask task = new ServiceCallTask(service, new EventParcel("level_up", null), "app");

        // Off the worker thread, call() throws IllegalStateException.
        assertThrows(IllegalStateException.class, task::call);
        ExecutionException onWorker = assertThrows(ExecutionException.class, () -> service.engine.scheduler.executor.submit(task).get());
        // On the worker the thread check passes, and the call goes on to fail with a
        // NullPointerException, which the future wraps.
        assertTrue(onWorker.getCause() instanceof NullPointerException);
    }

    @Test
    public void configFlagsSupplierReturnsTheFlagSourcesCurrentValue() {
        FlagSource.instance.set(new FlagSource("first"));
        // Each call reads FlagSource.instance afresh, so a replaced source is seen at once.
        assertEquals("first", ConfigFlagsSupplier.INSTANCE.loadFlags());
        FlagSource.instance.set(new FlagSource("second"));
        assertEquals("second", ConfigFlagsSupplier.INSTANCE.loadFlags());
    }
}
