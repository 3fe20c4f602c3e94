// Stands in for FirebaseRemoteConfig (Firebase, not served): fetched values become the active
// ones on activate; the parameters are read through ParameterReader.
package remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.a_2;

import java.util.concurrent.Executor;

import configvalues.ParameterReader;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RemoteConfig {
    public final Executor b = Runnable::run;
    public final a_2 e;
    public final ParameterReader parameters = new ParameterReader();

    public RemoteConfig(Context context) {
        e = new a_2(context);
    }

    public Task<Boolean> activate() {
        parameters.activeConfigs.put(e.e.values());
        return Tasks.forResult(Boolean.TRUE);
    }
}
