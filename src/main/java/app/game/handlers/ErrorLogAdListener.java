package app.game.handlers;

import android.util.Log;

public final class ErrorLogAdListener extends d4.c_2 {
    @Override
    public final void c(d4.k_2 loadError) {
        Log.e("dev", loadError.b);
    }
}
