/*
 * Base for AsyncTasks run by SerialTaskQueue. The queue field is set on enqueue. finish is called
 * from onPostExecute on the main thread; it clears the queue's current task and starts the next
 * one.
 */
package app.tasks;

import android.os.AsyncTask;

public abstract class QueuedTask extends AsyncTask {

    public QueueHolder queue;

    public final TaskListener listener;

    public QueuedTask(TaskListener taskListener) {
        this.listener = taskListener;
    }

    public void finish(String result) {
        QueueHolder holder = this.queue;

        // A task that was never enqueued just finishes.
        if (holder == null)
            return;

        // Let the queue start the next pending task
        ((SerialTaskQueue) holder).current = null;
        ((SerialTaskQueue) holder).runNext();
    }

    @Override
    public void onPostExecute(Object result) {
        finish((String) result);
    }

    public interface QueueHolder {
    }

    public interface TaskListener {
    }
}
