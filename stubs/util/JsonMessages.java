// Stands in for the ad SDK's JSON helpers (also called AdServices.JsonMessages): typed reads and writes on
// a message payload, each under the payload's lock.
package util;

import app.ads.JsonArray;
import app.ads.JsonParams;

import org.json.JSONException;

public final class JsonMessages {
    public static int getInt(JsonParams params, String key) {
        synchronized (params.json) {
            return params.json.optInt(key);
        }
    }

    public static void putInt(JsonParams params, String key, int value) {
        set(params, key, value);
    }

    public static void putString(JsonParams params, String key, String value) {
        set(params, key, value);
    }

    public static void put(JsonParams params, String key, String value) {
        set(params, key, value);
    }

    public static void putBoolean(JsonParams params, String key, boolean value) {
        set(params, key, value);
    }

    public static void putObject(JsonParams params, String key, JsonParams value) {
        set(params, key, value.json);
    }

    public static void putArray(JsonParams params, String key, JsonArray value) {
        set(params, key, value.json);
    }

    public static JsonArray createArray() {
        return new JsonArray();
    }

    private static void set(JsonParams params, String key, Object value) {
        synchronized (params.json) {
            try {
                params.json.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
        }
    }
}
