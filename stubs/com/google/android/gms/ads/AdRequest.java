// Stands in for Google Mobile Ads' AdRequest (not served): built from its builder, it carries the
// request the loaders take.
package com.google.android.gms.ads;

import k5.uq;
import k5.vq;

public final class AdRequest {
    public final vq a;

    private AdRequest(Builder builder) {
        this.a = new vq(builder.request);
    }

    public static final class Builder {
        private final uq request = new uq();

        public Builder addTestDevice(String deviceId) {
            request.d.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
