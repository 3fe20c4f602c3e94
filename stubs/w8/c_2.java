// Stands in for Firebase Remote Config's setConfigSettings call (not served): stores the minimum
// fetch interval in the config's metadata.
package w8;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

public final class c_2 implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final i_2 settings;

    public c_2(RemoteConfig remoteConfig, i_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.e.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
