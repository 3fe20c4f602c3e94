package app.ads;

import android.util.Log;

public final class AppSetIdCallback implements a6.d_2<u4.a_2> {
    public final AppSetIdState owner;
    public final AppSetIdListener listener;

    @Override
    public final void b(final a6.i_2<u4.a_2> task) {
        if (task.o()) {
            u4.a_2 linfo = task.k();
            owner.appSetId = linfo.a;
            if (this.listener != null) {
                String appSetId = owner.appSetId;
                ((AppSetIdRequest.ResultCallback) this.listener).onSuccess(appSetId);
            }
        } else {
            final Throwable throwable;
            if (task.j() != null) {
                throwable = task.j();
            } else {
                throwable = new Throwable("Task failed with unknown exception.");
            }
            final String message = "App Set ID is not available. Unexpected exception occurred: " + Log.getStackTraceString(throwable);
            AppLogger.logMessage(0, 1, message, true);
            if (this.listener != null) {
                ((AppSetIdRequest.ResultCallback) this.listener).onFailure(throwable);
            }
        }
        // Runs after both branches, so owner is marked complete whether or not an id was stored.
        owner.setComplete(true);
    }

    /**
     * Only constructor shown. It leaves listener null, so completion is recorded on owner alone.
     */
    public AppSetIdCallback(AppSetIdState owner) {
        super();
        this.owner = owner;
        this.listener = null;
    }
}
