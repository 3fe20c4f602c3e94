// Stands in for the ad SDK's message handler type: the controller hands each message to the handler of its type.
package app.ads;

public interface AdEventHandler {
    void onEvent(AdMessage message);
}
