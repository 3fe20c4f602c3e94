// Stands in for Firebase Remote Config's ConfigCacheClient (not served): one set of config values.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

import gmstasks.Task;

public final class ConfigCacheClient {
    private Map<String, String> values = new HashMap<>();

    public synchronized Map<String, String> values() {
        return values;
    }

    public synchronized void put(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    /** get: the values as a task. */
    public Task b() {
        return Task.forResult(values());
    }
}
