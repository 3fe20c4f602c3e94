// Stands in for Firebase Remote Config's ConfigMetadataClient (not served): fetch settings and
// times kept in the app's preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences preferences;

    public ConfigMetadataClient(Context context) {
        preferences = context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE);
    }
}
