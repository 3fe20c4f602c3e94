/*
 * enqueue starts work only when current is null, and each task's finish clears current and calls
 * runNext. As a result, a task begins only after the previous one's onPostExecute, in submission
 * order.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs queued tasks one after another on a single-thread executor.
public final class SerialTaskQueue implements QueuedTask.QueueHolder {
    public final ArrayDeque<QueuedTask> pending = new ArrayDeque<>();
    public QueuedTask current = null;
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public final void enqueue(QueuedTask task) {
        task.queue = this;
        this.pending.add(task);
        if (this.current == null) {
            this.runNext();
        }
    }

    public final void runNext() {
        QueuedTask task = pending.poll();
        // When pending is empty, current becomes null and the next enqueue restarts the chain.
        current = task;
        if (task != null) {
            task.executeOnExecutor(executor);
        }
    }
}
