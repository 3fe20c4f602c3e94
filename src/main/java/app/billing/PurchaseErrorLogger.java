package app.billing;

import android.util.Log;

import d4.c_2;
import d4.k_2;

public final class PurchaseErrorLogger extends c_2 {
    @Override
    public final void c(k_2 info) {
        Log.e("robin", info.b);
    }
}
