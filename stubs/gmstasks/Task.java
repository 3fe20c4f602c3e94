// Stands in for Google Play services' Task (not served): a task that is complete when made, with
// a result or an exception. Continuations run at once on the calling thread; a completion
// listener is called on the main thread, as Play services does.
package gmstasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Task {
    private final Object result;
    private final Exception exception;

    private Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static Task forResult(Object result) {
        return new Task(result, null);
    }

    public static Task forException(Exception exception) {
        return new Task(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** continueWithTask */
    public Task i(Executor executor, Continuation continuation) {
        try {
            return continuation.then(this);
        } catch (Exception e) {
            return forException(e);
        }
    }

    /** onSuccessTask */
    public Task p(SuccessContinuation continuation) {
        if (!isSuccessful()) {
            return this;
        }
        try {
            return continuation.then(result);
        } catch (Exception e) {
            return forException(e);
        }
    }

    /** onSuccessTask on an executor */
    public Task q(Executor executor, SuccessContinuation continuation) {
        return p(continuation);
    }

    /** addOnCompleteListener */
    public Task b(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
