// Stands in for the ad-measurement SDK's script bridge: calls a method of the bridge object in a
// session's WebView with the given arguments (strings quoted).
package core;

import android.webkit.WebView;

import org.json.JSONObject;

public final class ScriptBridge {
    public static final ScriptBridge instance = new ScriptBridge();

    public void callMethod(WebView target, String method, Object... args) {
        if (target == null) {
            return;
        }
        StringBuilder script = new StringBuilder("window.measurementBridge.").append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            script.append(args[i] instanceof String ? JSONObject.quote((String) args[i]) : String.valueOf(args[i]));
        }
        target.evaluateJavascript(script.append(')').toString(), null);
    }
}
