// Stands in for the analytics SDK's flag source: the current flag values behind a swappable
// reference, read by measurement.internal.ConfigFlagsSupplier.
package support;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class FlagSource {
    public static final AtomicReference<FlagSource> instance = new AtomicReference<>(new FlagSource(Collections.emptyMap()));

    private final Object value;

    public FlagSource(Object value) {
        this.value = value;
    }

    public Object currentValue() {
        return value;
    }
}
