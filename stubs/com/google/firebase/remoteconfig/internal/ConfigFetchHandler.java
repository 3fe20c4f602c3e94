// Stands in for Firebase Remote Config's ConfigFetchHandler (not served): the fetched values,
// the metadata and the executor a fetch runs on.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public final Executor executor = Runnable::run;
    public final ConfigCacheClient fetchedConfigs = new ConfigCacheClient();
    public final ConfigMetadataClient metadata;

    public ConfigFetchHandler(Context context) {
        metadata = new ConfigMetadataClient(context);
    }
}
