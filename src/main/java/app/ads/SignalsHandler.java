/*
 * Stores the message's "signals" array on the session context, replacing any earlier value,
 * without replying.
 */
package app.ads;

public final class SignalsHandler implements AdEventHandler {
    public final AdSessionContext owner;

    public SignalsHandler(AdSessionContext owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(AdMessage message) {
        this.owner.signals = message.data.getArray("signals");
    }
}
