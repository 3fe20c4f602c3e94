// Stands in for Firebase Remote Config's fetch() tail (not served): a fetched result becomes a
// task with no value.
package y3;

import gmstasks.SuccessContinuation;
import gmstasks.Task;

public final class o_2 implements SuccessContinuation {
    public static final o_2 q = new o_2();

    @Override
    public Task then(Object result) {
        return Task.forResult(null);
    }
}
