// Stands in for Firebase Remote Config's ConfigGetParameterHandler (not served): reads a value
// from the active configs, then from the defaults.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.Map;
import java.util.regex.Pattern;

public final class ConfigGetParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public final ConfigCacheClient activeConfigs = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigs = new ConfigCacheClient();

    public static String readString(ConfigCacheClient configs, String key) {
        return configs.values().get(key);
    }

    public static Map<String, String> configsOf(ConfigCacheClient configs) {
        return configs.values();
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** A value was read from the given configs; no personalization listens here. */
    public void notifyAccess(String key, Map<String, String> configs) {
    }
}
