/*
 * Forwards each ad message to its dispatcher, wrapped in a DispatchTask that also carries that
 * same dispatcher.
 */
package app.ads;

public final class EventPoster implements AdEventHandler {
    public final EventDispatcher dispatcher;

    public EventPoster(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onEvent(AdMessage message) {
        dispatcher.dispatch(new DispatchTask(message, dispatcher));
    }
}
