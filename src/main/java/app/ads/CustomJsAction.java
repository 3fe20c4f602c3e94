package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CustomJsAction extends Lambda<Object> implements Function0<Object> {
    public final AdWebView owner;
    public final AdMessage message;

    public CustomJsAction(AdWebView owner, AdMessage message) {
        super(0);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public Object invoke() {
        // Runs the payload's custom_js string. The fixed value Unit.INSTANCE is returned whatever the
        // script does.
        this.owner.executeJavaScript(this.message.data.getString("custom_js"));
        return Unit.INSTANCE;
    }
}
