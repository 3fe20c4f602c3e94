// Stands in for the ad SDK's event reporter: one instance and its on/off switch.
package app.ads;

public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();
    public volatile boolean enabled = true;

    public static EventReporter getInstance() {
        return INSTANCE;
    }
}
