// Stands in for Play Billing's SkuDetails (not served): the product's JSON, its type and its
// package name.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Play Billing's SkuDetails also has getSku, getPrice and getTitle.
 */
public final class SkuDetails {
    public final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.json = new JSONObject(originalJson);
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPackageName() {
        return json.optString("packageName");
    }
}
