/*
 * Answers an ad message with a reply that may carry an "odt" token. When the session context asks
 * for async handling, it requests a token from OdtManager with the context's timeout and replies
 * inside the callback; otherwise it replies at once with the currently cached token. A null token
 * yields a reply with empty params.
 */
package app.ads;

import util.JsonMessages;

public final class OdtHandler implements AdEventHandler {
    public final AdSessionContext owner;

    public OdtHandler(AdSessionContext owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(AdMessage message) {
        if (this.owner.asyncOdt) {
            OdtManager.getInstance().requestOdt(new OdtTokenListener() {
                @Override
                public void onResult(OdtToken result) {
                    OdtToken token = (OdtToken) result;
                    JsonParams params = new JsonParams();
                    if (token != null) {
                        JsonMessages.put(params, "odt", token.getValue());
                    }
                    message.reply(params).send();
                }
            }, this.owner.odtTimeout);
            // Returning here keeps the synchronous reply from also being sent.
            return;
        }
        OdtToken token = OdtManager.getInstance().currentOdt;
        JsonParams params = new JsonParams();
        if (token != null) {
            JsonMessages.put(params, "odt", token.getValue());
        }
        message.reply(params).send();
    }
}
