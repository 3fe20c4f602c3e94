// Stands in for Google Mobile Ads' MobileAds (not served): starting the SDK only logs; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i("Ads", "mobile ads initialized for " + context.getPackageName());
    }
}
