// Stands in for the analytics SDK's config flag holder: the current flag values behind a swappable
// reference, read by FirebaseEvents.config().
package app.config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigFlags {
    public static final AtomicReference<ConfigFlags> instance = new AtomicReference<>(new ConfigFlags(Collections.emptyMap()));

    private final Object value;

    public ConfigFlags(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
