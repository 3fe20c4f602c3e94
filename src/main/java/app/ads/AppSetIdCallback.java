/*
 * Completion listener for an App Set ID task. On success it stores the id on the owner; on failure
 * it logs the exception with its stack trace. In both cases it tells an optional listener, then
 * marks the owner complete.
 */
package app.ads;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.util.Log;

public final class AppSetIdCallback implements OnCompleteListener<AppSetIdInfo> {
    public final AppSetIdState owner;
    public final AppSetIdRequest.ResultCallback listener;

    @Override
    public final void onComplete(final Task<AppSetIdInfo> task) {
        if (task.isSuccessful()) {
            AppSetIdInfo linfo = task.getResult();
            owner.appSetId = linfo.getId();
            if (this.listener != null) {
                String appSetId = owner.appSetId;
                ((AppSetIdRequest.ResultCallback) this.listener).onSuccess(appSetId);
            }
        } else {
            final Throwable throwable;
            // A failed task may report no exception, so a placeholder Throwable keeps the log text
            // and the onFailure argument non-null.
            if (task.getException() != null) {
                throwable = task.getException();
            } else {
                throwable = new Throwable("Task failed with unknown exception.");
            }
            final String message = "App Set ID is not available. Unexpected exception occurred: " + Log.getStackTraceString(throwable);
            AppLogger.logMessage(0, 1, message, true);
            if (this.listener != null) {
                ((AppSetIdRequest.ResultCallback) this.listener).onFailure(throwable);
            }
        }
        // Runs after both branches, so the owner is marked complete whether or not an id was
        // obtained.
        owner.setComplete(true);
    }

    public AppSetIdCallback(AppSetIdState owner) {
        super();
        this.owner = owner;
        // This constructor leaves listener null, so a callback built this way only stores or logs
        // the result.
        this.listener = null;
    }
}
