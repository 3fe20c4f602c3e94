// Stands in for Firebase Remote Config's ConfigFetchHandler (not served): the fetched values,
// the metadata and the executor a fetch runs on.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public final class a_2 {
    /** Default minimum fetch interval: 12 hours. */
    public static final long i = 43200L;
    public final Executor c = Runnable::run;
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final ConfigMetadataClient g;

    public a_2(Context context) {
        g = new ConfigMetadataClient(context);
    }
}
