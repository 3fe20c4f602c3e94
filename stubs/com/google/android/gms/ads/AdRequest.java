// Stands in for Google Mobile Ads' ad request (not served): built on the request data the SDK keeps
// (k5.vq from its builder k5.uq).
package com.google.android.gms.ads;

import k5.uq;
import k5.vq;

public class AdRequest {
    public final vq request;

    private AdRequest(Builder builder) {
        request = new vq(builder.builder);
    }

    public static final class Builder {
        final uq builder = new uq();

        public Builder addTestDevice(String deviceId) {
            builder.d.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
