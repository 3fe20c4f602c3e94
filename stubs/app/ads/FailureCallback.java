// Stands in for an internal of the ad SDK (not served): a callback told of a failure.
package app.ads;

public interface FailureCallback {
    void onFailure(Throwable throwable);
}
