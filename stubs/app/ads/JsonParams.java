// Stands in for the ad SDK's message payload: a JSON object.
package app.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParams {
    public final JSONObject json;

    public JsonParams() {
        this(new JSONObject());
    }

    public JsonParams(String text) throws JSONException {
        this(new JSONObject(text));
    }

    public JsonParams(JSONObject json) {
        this.json = json;
    }

    public String getString(String key) {
        synchronized (json) {
            return json.optString(key);
        }
    }

    public JsonArray getArray(String key) {
        synchronized (json) {
            JSONArray array = json.optJSONArray(key);
            return array == null ? new JsonArray() : new JsonArray(array);
        }
    }
}
