// Stands in for FirebaseRemoteConfig (Firebase, not served): fetched values become the active
// ones on activate; the parameters are read through ConfigGetParameterHandler.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    public final Executor executor = Runnable::run;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler parameters = new ConfigGetParameterHandler();

    public FirebaseRemoteConfig(Context context) {
        fetchHandler = new ConfigFetchHandler(context);
    }

    public Task<Boolean> activate() {
        parameters.activeConfigs.put(fetchHandler.fetchedConfigs.values());
        // Always true; Firebase's activate gives false when there were no newer fetched values.
        return Tasks.forResult(Boolean.TRUE);
    }
}
