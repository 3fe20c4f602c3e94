// Stands in for Firebase Remote Config's FirebaseRemoteConfigSettings (not served).
package com.google.firebase.remoteconfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** The settings builder. */
    public static final class Builder {
        /**
         * A public field; Firebase's Builder has setMinimumFetchIntervalInSeconds and build()
         * instead.
         */
        public long minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
