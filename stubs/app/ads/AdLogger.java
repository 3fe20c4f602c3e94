// Stands in for the ad SDK's logger: writes to logcat, level 0 as debug and others as errors.
package app.ads;

import android.util.Log;

public final class AdLogger {
    public void log(int type, int level, String message, boolean flag) {
        Log.println(level == 0 ? Log.DEBUG : Log.ERROR, "AdLogger", message);
    }
}
