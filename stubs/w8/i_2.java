// Stands in for Firebase Remote Config's FirebaseRemoteConfigSettings (not served).
package w8;

public final class i_2 {
    public final long minimumFetchIntervalInSeconds;

    public i_2(a_2 builder) {
        this.minimumFetchIntervalInSeconds = builder.a;
    }

    /** The settings builder; a is the minimum fetch interval in seconds. */
    public static final class a_2 {
        public long a = com.google.firebase.remoteconfig.internal.a_2.i;
    }
}
