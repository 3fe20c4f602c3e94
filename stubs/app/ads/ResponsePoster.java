// Stands in for an internal of the ad SDK (not served): the response poster, running tasks on a
// Handler.
package app.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ResponsePoster implements Executor {
    public final Handler handler;

    public ResponsePoster(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
