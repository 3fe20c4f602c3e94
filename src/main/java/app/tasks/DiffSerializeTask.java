/*
 * Background task that publishes a view-hierarchy payload only when it differs from the last one
 * the PayloadTracker saw. The comparison and the tracker update happen in doInBackground. finish
 * then pushes the serialized JSON to each matching session and hands over to the base finish.
 */
package app.tasks;

import adstate.StatePublisher;
import core.ScriptBridge;
import core.SessionRegistry;
import session.AdRequest;
import tracking.PayloadTracker;
import util.JsonUtils;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public final class DiffSerializeTask extends LogEventTask {

    @Override
    public final Object doInBackground(Object[] params) {
        String serialized;
        // Skip publishing when the payload has not changed since the last one
        if (JsonUtils.isEqual(this.payload, ((PayloadTracker) this.listener).lastPayload)) {
            serialized = null;
        } else {
            ((PayloadTracker) this.listener).lastPayload = this.payload;
            // A changed payload is remembered before serializing, so a later equal payload yields
            // null.
            serialized = this.payload.toString();
        }
        return serialized;
    }

    @Override
    public final void onPostExecute(Object result) {
        finish((String) result);
    }


    @Override
    public final void finish(String result) {
        // A null result, which means an unchanged payload, publishes nothing but still reaches
        // super.finish.
        if (!TextUtils.isEmpty(result)) {
            SessionRegistry registry = SessionRegistry.instance;
            if (registry != null) {
                for (AdRequest request : registry.getSessions()) {
                    if (this.set.contains(request.sessionId)) {
                        StatePublisher publisher = request.statePublisher;
                        // Sessions are matched by id against set. A publisher with a newer
                        // timestamp is skipped, so a task at 100 leaves a publisher at 120
                        // untouched. Otherwise the state is set to 2 whatever it was before.
                        if (this.timestamp >= publisher.timestamp) {
                            publisher.state = 2;
                            ScriptBridge.instance.callMethod(publisher.getTarget(), "setNativeViewHierarchy", result);
                        }
                    }
                }
            }
        }
        super.finish(result);
    }



    public DiffSerializeTask(LogEventTask.TaskListener listener, HashSet<String> set, JSONObject payload, long timestamp) {
        super(listener, set, payload, timestamp);
    }
}
