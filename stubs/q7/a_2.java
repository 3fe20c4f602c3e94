// Stands in for Firebase Remote Config's fetchAndActivate step (not served): activates the
// fetched values.
package q7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import remoteconfig.RemoteConfig;

public final class a_2 implements SuccessContinuation<Void, Boolean> {
    private final RemoteConfig remoteConfig;

    public a_2(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void result) {
        return remoteConfig.activate();
    }
}
