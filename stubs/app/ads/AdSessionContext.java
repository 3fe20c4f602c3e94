// Stands in for the ad SDK's controller (also reached as Controller.get()): the session's state and logger,
// and the channel to the ads' web modules, which this stand-in has none of: messages sent out are kept in
// order, a message received goes to the handler registered for its type.
package app.ads;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdSessionContext {
    public final Map<String, AdEventHandler> handlers = new ConcurrentHashMap<>();
    public final List<AdMessage> sent = new CopyOnWriteArrayList<>();
    public final AppOptions appOptions = new AppOptions();
    public final MediaSettings mediaSettings = new MediaSettings();
    public volatile AdRequest activeAd;
    public volatile JsonArray signals;
    public boolean asyncOdt;
    public long odtTimeout;
    public long requestTimeoutMillis;
    private final AdRequestManager requestManager = new AdRequestManager();
    private final AdLogger logger = new AdLogger();

    public AdRequestManager getRequestManager() {
        return requestManager;
    }

    public AdLogger getLogger() {
        return logger;
    }

    public void receive(AdMessage message) {
        AdEventHandler handler = handlers.get(message.type);
        if (handler != null) {
            handler.onEvent(message);
        }
    }
}
