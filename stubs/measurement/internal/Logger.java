// Stands in for the analytics SDK's logger: its verbose channel writes to logcat.
package measurement.internal;

import android.util.Log;

public final class Logger {
    public final Channel verbose = new Channel(Log.VERBOSE);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }
    }
}
