// Stands in for the play-services tasks failure listener.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
