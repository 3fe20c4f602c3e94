// Stands in for the ad SDK's JSON array of a message payload.
package app.ads;

import org.json.JSONArray;

public final class JsonArray {
    public final JSONArray json;

    public JsonArray() {
        this(new JSONArray());
    }

    public JsonArray(JSONArray json) {
        this.json = json;
    }

    public void add(String value) {
        synchronized (json) {
            json.put(value);
        }
    }
}
