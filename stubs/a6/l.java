// Stands in for Google Play services' Tasks (not served): call runs a callable into a task.
package a6;

import gmstasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l {
    private l() {
    }

    /** Tasks.call */
    public static Task c(Executor executor, Callable<?> callable) {
        try {
            return Task.forResult(callable.call());
        } catch (Exception e) {
            return Task.forException(e);
        }
    }
}
