// Stands in for Firebase Remote Config's fetchAndActivate step (not served): activates the
// fetched values.
package q7;

import gmstasks.SuccessContinuation;
import gmstasks.Task;
import remoteconfig.RemoteConfig;

public final class a_2 implements SuccessContinuation {
    private final RemoteConfig remoteConfig;

    public a_2(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object result) {
        return remoteConfig.activate();
    }
}
