// Stands in for the ad-measurement SDK's registry of the ad sessions in progress.
package core;

import java.util.ArrayList;
import java.util.Collection;

import session.AdRequest;

public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();

    private final ArrayList<AdRequest> sessions = new ArrayList<>();

    public Collection<AdRequest> getSessions() {
        return sessions;
    }
}
