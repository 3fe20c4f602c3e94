/*
 * Checks that TaskBatch runs its tasks at the same time and returns the results in the order the
 * tasks were added. A task that throws adds no result, and an interrupted run returns an empty
 * list.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TaskBatchTest {
    @Test
    public void tasksRunTogetherAndResultsKeepTheirOrder() throws Exception {
        // Each of the first two tasks counts down and then waits for the other, so it returns its
        // name only if both ran at once; run one after the other, the first would time out after 5
        // s and return "alone".
        CountDownLatch bothRunning = new CountDownLatch(2);
        TaskBatch<String> batch = new TaskBatch<>();
        batch.addTask(() -> {
            bothRunning.countDown();
            boolean together = bothRunning.await(5, TimeUnit.SECONDS);
            // The extra 50 ms makes the first task finish last, yet its result still comes first.
            Thread.sleep(50);
            return together ? "slow" : "alone";
        });
        batch.addTask(() -> {
            bothRunning.countDown();
            return bothRunning.await(5, TimeUnit.SECONDS) ? "fast" : "alone";
        });
        batch.addTask(() -> {
            // The failing task leaves no entry and does not stop the other results.
            throw new IllegalStateException("failed task");
        });
        assertEquals(Arrays.asList("slow", "fast"), batch.runAll());

        batch.addTask(() -> "late");
        assertEquals(3, batch.tasks.size());
    }

    @Test
    public void anInterruptedRunGivesNoResults() {
        TaskBatch<String> batch = new TaskBatch<>();
        // still running when invokeAll waits, so the interrupt always reaches that wait
        batch.addTask(() -> {
            Thread.sleep(5000);
            return "a";
        });
        // The interrupt flag is set before runAll, so its wait is interrupted.
        Thread.currentThread().interrupt();
        try {
            assertTrue(batch.runAll().isEmpty());
        } finally {
            // Clears the flag so the interrupt does not leak into later tests on this thread.
            Thread.interrupted();
        }
    }
}
