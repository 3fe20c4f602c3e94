/*
 * Immutable ad settings: the constructor takes only enabled and duration, and always sets autoPlay
 * to true and placement to PREROLL.
 */
package app.events;

public final class AdConfig {

    public final boolean enabled;

    public final boolean autoPlay;

    public final Float duration;

    public final AdUtils placement;

    public AdConfig(boolean enabled, Float duration) {
        AdUtils defaultPlacement = AdUtils.PREROLL;
        this.enabled = enabled;
        this.duration = duration;
        this.autoPlay = true;
        this.placement = defaultPlacement;
    }

}
