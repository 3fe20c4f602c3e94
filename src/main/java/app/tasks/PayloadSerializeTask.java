/*
 * Background task that always serializes its whole payload. It pushes the result to every matching
 * session's publisher and marks each one as state 3.
 */
package app.tasks;

import adstate.StatePublisher;
import core.ScriptBridge;
import core.SessionRegistry;
import session.AdRequest;

import java.util.HashSet;

import org.json.JSONObject;

public final class PayloadSerializeTask extends LogEventTask {

    @Override
    public final Object doInBackground(Object[] params) {
        return payload.toString();
    }

    @Override
    public final void onPostExecute(Object result) {
        finish((String) result);
    }

    @Override
    public final void finish(String result) {
        SessionRegistry registry = SessionRegistry.instance;

        if (registry != null) {
            for (AdRequest request : registry.getSessions()) {
                if (this.set.contains(request.sessionId)) {
                    StatePublisher publisher = request.statePublisher;
                    // A publisher already in state 3 is skipped, as is one with a newer timestamp.
                    // DiffSerializeTask sets state 2, so after a diff a full payload is delivered
                    // again.
                    if (this.timestamp >= publisher.timestamp && publisher.state != 3) {
                        publisher.state = 3;
                        ScriptBridge.instance.callMethod(publisher.getTarget(), "setNativeViewHierarchy", result);
                    }
                }
            }
        }
        // Runs whether or not any session matched.
        super.finish(result);
    }

    public PayloadSerializeTask(TaskListener listener, HashSet<String> set, JSONObject payload, long timestamp) {
        super(listener, set, payload, timestamp);
    }

}
