// Stands in for Play Billing's logger and bundle reader (not served): e informs, f and g warn, to
// logcat; a and d read a response's code and debug message.
package r5;

import android.os.Bundle;
import android.util.Log;

public final class i_2 {
    /** The processors the library may use for its work. */
    public static final int a = Runtime.getRuntime().availableProcessors();

    private i_2() {
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** The response code of a response bundle: 6 (error) without a bundle, 0 (OK) without a code. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            e(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        f(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The debug message of a response bundle, "" without one. */
    public static String d(Bundle bundle, String tag) {
        if (bundle == null || bundle.getString("DEBUG_MESSAGE") == null) {
            return "";
        }
        return bundle.getString("DEBUG_MESSAGE");
    }
}
