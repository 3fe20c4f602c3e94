// Stands in for Google Mobile Ads' ad loader builder call (not served): makeBuilder makes the
// builder for the ad unit.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class AdLoaderBuilderCall {
    private final String adUnitId;

    public AdLoaderBuilderCall(ClientApi provider, Context context, String adUnitId, AdapterCreator adapters) {
        this.adUnitId = adUnitId;
    }

    public Object makeBuilder(Context context, boolean remote) {
        return new AdLoaderBuilder(adUnitId);
    }
}
