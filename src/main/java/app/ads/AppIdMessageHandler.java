/*
 * Answers an incoming message with the app's options object under "options", after first writing
 * the app id into that object as "app_id".
 */
package app.ads;

import util.JsonMessages;

public final class AppIdMessageHandler implements AdEventHandler {
    public final AdSessionContext session;

    @Override
    public final void onEvent(AdMessage aMsg) {
        final AppOptions options = session.appOptions;
        final JsonParams optionsPayload = options.options;
        // The write goes into the options object held by AppOptions, not into a new one.
        JsonMessages.putString(optionsPayload, "app_id", options.appId);
        JsonParams payload = new JsonParams();
        JsonMessages.putObject(payload, "options", optionsPayload);
        aMsg.reply(payload).send();
    }

    public AppIdMessageHandler(AdSessionContext session) {
        this.session = session;
    }
}
