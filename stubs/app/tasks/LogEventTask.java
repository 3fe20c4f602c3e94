// Stands in for the ad-measurement SDK's base of the view-tree publishing tasks: the payload to
// publish, the ids of the sessions it goes to and the time it was taken.
package app.tasks;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class LogEventTask extends QueuedTask {
    public final HashSet<String> set;
    public final JSONObject payload;
    public final long timestamp;

    public LogEventTask(TaskListener listener, HashSet<String> set, JSONObject payload, long timestamp) {
        super(listener);
        this.set = set;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
