// Stands in for the ad SDK's event dispatcher: runs tasks on the main thread and keeps the events posted.
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    public final List<JsonParams> posted = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void dispatch(Runnable task) {
        handler.post(task);
    }
}
