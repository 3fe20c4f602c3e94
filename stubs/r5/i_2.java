// Stands in for Play Billing's logger (not served): e informs, f warns, to logcat.
package r5;

import android.util.Log;

public final class i_2 {
    private i_2() {
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
