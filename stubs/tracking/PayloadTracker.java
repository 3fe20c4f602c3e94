// Stands in for the ad-measurement SDK's view-tree tracker: the last payload it published.
package tracking;

import app.tasks.QueuedTask;

import org.json.JSONObject;

public final class PayloadTracker implements QueuedTask.TaskListener {
    public JSONObject lastPayload;
}
