// Stands in for Google Mobile Ads' internal logger (not served): warnings and errors to logcat.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
