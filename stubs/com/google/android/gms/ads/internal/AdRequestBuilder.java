// Stands in for Google Mobile Ads' ad request builder (not served).
package com.google.android.gms.ads.internal;

import java.util.HashSet;

public final class AdRequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}
