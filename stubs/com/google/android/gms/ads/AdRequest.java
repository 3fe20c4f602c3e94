// Stands in for Google Mobile Ads' ad request (not served): built on the request data the SDK keeps
// (com.google.android.gms.ads.internal.AdRequestParcel from its builder
// com.google.android.gms.ads.internal.AdRequestBuilder).
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.AdRequestBuilder;
import com.google.android.gms.ads.internal.AdRequestParcel;

public class AdRequest {
    public final AdRequestParcel request;

    private AdRequest(Builder builder) {
        request = new AdRequestParcel(builder.builder);
    }

    public static final class Builder {
        final AdRequestBuilder builder = new AdRequestBuilder();

        public Builder addTestDevice(String deviceId) {
            builder.testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
