package app.ads;

public final class CustomJsAction extends ib.f_2 implements hb.a_2 {
    public final AdWebView owner;
    public final AdMessage message;

    public CustomJsAction(AdWebView owner, AdMessage message) {
        super(0);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public Object b() {
        // Runs the payload's custom_js string. The fixed value za.g_2.a is returned whatever the
        // script does.
        this.owner.executeJavaScript(this.message.payload.getString("custom_js"));
        return za.g_2.a;
    }
}
