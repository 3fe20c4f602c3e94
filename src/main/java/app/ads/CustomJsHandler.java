/*
 * Handles an ad message by passing it, the owning web view and a deferred custom-script action to
 * AdWebView.handleMessage.
 */
package app.ads;

public final class CustomJsHandler implements AdEventHandler {
    public final AdWebView owner;

    public CustomJsHandler(AdWebView owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(AdMessage message) {
        AdWebView.handleMessage(this.owner, message, new CustomJsAction(this.owner, message));
    }
}
