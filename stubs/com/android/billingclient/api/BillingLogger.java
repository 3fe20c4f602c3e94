// Stands in for Play Billing's logger and bundle reader (not served): verbose and warn log to
// logcat; getResponseCode and getDebugMessage read a response's code and debug message.
package com.android.billingclient.api;

import android.os.Bundle;
import android.util.Log;

public final class BillingLogger {
    /** The processors the library may use for its work. */
    public static final int PROCESSORS = Runtime.getRuntime().availableProcessors();

    private BillingLogger() {
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** The response code of a response bundle: 6 (error) without a bundle, 0 (OK) without a code. */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            verbose(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        warn(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The debug message of a response bundle, "" without one. */
    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null || bundle.getString("DEBUG_MESSAGE") == null) {
            return "";
        }
        return bundle.getString("DEBUG_MESSAGE");
    }
}
