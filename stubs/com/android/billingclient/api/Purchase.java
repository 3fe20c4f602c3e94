// Stands in for Play Billing's Purchase (not served): its JSON, as text and parsed.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String originalJson;
    public final JSONObject json;

    /**
     * Takes no signature, unlike Play Billing's Purchase constructor.
     */
    public Purchase(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }
}
