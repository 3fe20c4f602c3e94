// Stands in for Google Mobile Ads' internal logger (not served): warnings and errors to logcat.
package l4;

import android.util.Log;

public final class h1_2 {
    private static final String TAG = "Ads";

    private h1_2() {
    }

    public static void k(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
