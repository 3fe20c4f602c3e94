// Stands in for Google Mobile Ads' ad request (not served).
package com.google.android.gms.ads.internal;

import java.util.HashSet;
import java.util.Set;

public final class AdRequestParcel {
    public final Set<String> testDevices;

    public AdRequestParcel(AdRequestBuilder builder) {
        testDevices = new HashSet<>(builder.testDevices);
    }
}
