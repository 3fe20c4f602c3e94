// Stands in for Play Billing's SkuDetails (not served): b is the product's JSON, a() its type, b()
// its package name.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        this.b = new JSONObject(originalJson);
    }

    public String a() {
        return b.optString("type");
    }

    public String b() {
        return b.optString("packageName");
    }
}
