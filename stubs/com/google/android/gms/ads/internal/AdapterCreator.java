// Stands in for Google Mobile Ads' mediation adapter creator (not served); no adapters here.
package com.google.android.gms.ads.internal;

public final class AdapterCreator {
}
