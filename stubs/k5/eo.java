// Stands in for Google Mobile Ads' ad loader builder call (not served): d makes the builder for
// the ad unit.
package k5;

import android.content.Context;

public final class eo {
    private final String adUnitId;

    public eo(io provider, Context context, String adUnitId, n10 adapters) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new bp(adUnitId);
    }
}
