// Stands in for the analytics SDK's measurement engine: its logger and its worker scheduler, made
// when the engine is prepared.
package measurement.internal;

public final class Engine {
    public WorkerScheduler scheduler;
    private final Logger logger = new Logger();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void prepare() {
        if (scheduler == null) {
            scheduler = new WorkerScheduler();
        }
    }

    public Logger getLogger() {
        return logger;
    }
}
