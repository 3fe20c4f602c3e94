// Stands in for the play-services tasks notifier that hands a failed task's exception to its listener.
package tasks;

public final class FailureNotifier {
    public final Object lock = new Object();
    public FailureListener listener;

    public FailureNotifier(FailureListener listener) {
        this.listener = listener;
    }
}
