package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskBatch<T> {
    public final ArrayList<Callable<T>> tasks = new ArrayList();
    public boolean started = false;

    public final List<T> runAll() {
        this.started = true;
        ArrayList<T> results = new ArrayList();
        // One thread per task. An empty batch makes newFixedThreadPool throw before anything runs.
        ExecutorService executor = Executors.newFixedThreadPool(this.tasks.size());
        ArrayList<Future<T>> futures = new ArrayList();

        try {
            // invokeAll returns only after every task finishes. If it throws, futures stays empty
            // and the result is empty; an interrupt is kept for the caller to see.
            futures.addAll(executor.invokeAll(this.tasks));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
        } finally {
            executor.shutdownNow();
        }

        int i = 0;

        // Futures follow task order, so index i matches tasks.get(i). Failed tasks, and cancelled
        // ones that are not Callback, add nothing.
        while(i < futures.size()) {
            Future<T> future = futures.get(i);
            if (!future.isCancelled()) {
                try {
                    results.add(future.get());
                } catch (Exception e) {
                }
            } else if (this.tasks.get(i) instanceof Callback) {
                // A cancelled task contributes its fallback value instead
                results.add((T) (((Callback<?>) this.tasks.get(i)).getFallback()));
            }

            ++i;
        }

        return results;
    }

    /**
     * Tasks added after runAll starts are silently ignored.
     */
    public final void addTask(Callable<T> task) {
        if (!this.started) {
            this.tasks.add(task);
        }
    }

    public interface Callback<T> extends Callable<T> {
        T getFallback();
    }
}
