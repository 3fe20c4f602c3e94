// Stands in for a minified internal of the ad SDK (not served): the response poster, running tasks on a Handler.
package k5;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class u3_2 implements Executor {
    public final Handler p;

    public u3_2(Handler handler) {
        this.p = handler;
    }

    @Override
    public void execute(Runnable task) {
        p.post(task);
    }
}
