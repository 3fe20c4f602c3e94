// Stands in for the ad SDK's event task: posts its message's event to the dispatcher.
package app.ads;

public final class DispatchTask implements Runnable {
    private final AdMessage message;
    private final EventDispatcher dispatcher;

    public DispatchTask(AdMessage message, EventDispatcher dispatcher) {
        this.message = message;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.posted.add(message.data);
    }
}
