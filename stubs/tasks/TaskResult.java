// Stands in for the play-services task result: the exception a failed task ended with.
package tasks;

public final class TaskResult {
    public final Object lock = new Object();
    public Exception exception;

    public TaskResult(Exception exception) {
        this.exception = exception;
    }
}
