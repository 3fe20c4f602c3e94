// Stands in for the ad-measurement SDK's ad session: its id and the publisher of its state.
package session;

import adstate.StatePublisher;

public final class AdRequest {
    public final String sessionId;
    public final StatePublisher statePublisher;

    public AdRequest(String sessionId, StatePublisher statePublisher) {
        this.sessionId = sessionId;
        this.statePublisher = statePublisher;
    }
}
