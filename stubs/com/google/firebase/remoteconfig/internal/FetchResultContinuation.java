// Stands in for Firebase Remote Config's fetch() tail (not served): a fetched result becomes a
// task with no value.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class FetchResultContinuation implements SuccessContinuation<Map<String, String>, Void> {
    public static final FetchResultContinuation INSTANCE = new FetchResultContinuation();

    @Override
    public Task<Void> then(Map<String, String> result) {
        return Tasks.forResult(null);
    }
}
