// Stands in for the analytics SDK's service side: the engine its calls run on.
package measurement.internal;

public final class ServiceImpl {
    public final Engine engine;

    public ServiceImpl(Engine engine) {
        this.engine = engine;
    }
}
