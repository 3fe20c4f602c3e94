/*
 * Callable that prepares the service's engine and checks that the engine's scheduler is
 * initialized, that the call runs on the worker thread, and that the feature gate passes.
 */
package measurement.internal;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {
    public final ServiceImpl service;

    public ServiceCallTask(ServiceImpl service, EventParcel event, String appId) {
        this.service = service;
    }

    @Override
    public final Object call() {
        ServiceImpl impl = this.service;
        impl.engine.prepare();
        WorkerScheduler scheduler = impl.engine.scheduler;
        Engine.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        FeatureGate.check();
        // always ends in a NullPointerException
        throw null;
    }
}
