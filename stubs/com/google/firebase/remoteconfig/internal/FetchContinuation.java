// Stands in for Firebase Remote Config's fetch step (not served): instead of the server, reads
// the values from the local properties file named by the system property "remoteconfig.file";
// with no such setting there is no config source and the fetch fails, as it does offline.
package com.google.firebase.remoteconfig.internal;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchContinuation implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private final ConfigFetchHandler fetchHandler;
    private final long minimumFetchIntervalInSeconds;

    public FetchContinuation(ConfigFetchHandler fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cachedConfigs) throws IOException {
        // The minimum fetch interval is never checked, so each call rereads the file; Firebase
        // instead returns the cached values while the last fetch is younger than that interval.
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            return Tasks.forException(new IOException("no remote config source (" + FILE_PROPERTY + " is not set)"));
        }
        Map<String, String> values = new HashMap<>();
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        for (String key : properties.stringPropertyNames()) {
            values.put(key, properties.getProperty(key));
        }
        fetchHandler.fetchedConfigs.put(values);
        fetchHandler.metadata.preferences.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit();
        return Tasks.forResult(values);
    }
}
