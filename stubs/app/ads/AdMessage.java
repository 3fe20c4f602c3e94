// Stands in for the ad SDK's message between its native side and an ad's web module: a type, the module
// it goes to and a JSON payload. Sending hands it to the session context.
package app.ads;

public final class AdMessage {
    public final String type;
    public final int moduleId;
    public final JsonParams data;
    /** The message this one answers, or null. */
    public AdMessage replyTo;

    public AdMessage(String type, int moduleId, JsonParams data) {
        this.type = type;
        this.moduleId = moduleId;
        this.data = data;
    }

    public AdMessage reply(JsonParams data) {
        AdMessage reply = new AdMessage(type, moduleId, data);
        reply.replyTo = this;
        return reply;
    }

    public void send() {
        AdConfig.getSessionContext().sent.add(this);
    }
}
