// Stands in for Firebase Remote Config's ConfigCacheClient (not served): one set of config values.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private Map<String, String> values = new HashMap<>();

    public synchronized Map<String, String> values() {
        return values;
    }

    public synchronized void put(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    /** The values as a task. */
    public Task<Map<String, String>> get() {
        return Tasks.forResult(values());
    }
}
