// Stands in for the ad SDK's web view: runs a script, and runs a message's action on the main thread.
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }

    public void executeJavaScript(String script) {
        evaluateJavascript(script, null);
    }

    public static void handleMessage(AdWebView view, AdMessage message, Function0<?> action) {
        new Handler(Looper.getMainLooper()).post(action::invoke);
    }
}
