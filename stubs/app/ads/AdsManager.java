// Stands in for the Appodeal ads service's manager (not served): made with the activity it would
// show ads in; it shows none.
package app.ads;

import android.app.Activity;

public final class AdsManager {
    public final Activity activity;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }
}
