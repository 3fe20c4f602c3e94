// Stands in for Firebase Remote Config's RemoteConfigComponent (not served): holds the default
// remote config instance.
package w8;

import android.content.Context;

import remoteconfig.RemoteConfig;

public final class m_2 {
    private final RemoteConfig remoteConfig;

    public m_2(Context context) {
        remoteConfig = new RemoteConfig(context);
    }

    /** getDefault */
    public RemoteConfig c() {
        return remoteConfig;
    }
}
