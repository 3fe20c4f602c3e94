// Stands in for Firebase Remote Config's fetch() tail (not served): a fetched result becomes a
// task with no value.
package y3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class o_2 implements SuccessContinuation<Map<String, String>, Void> {
    public static final o_2 q = new o_2();

    @Override
    public Task<Void> then(Map<String, String> result) {
        return Tasks.forResult(null);
    }
}
