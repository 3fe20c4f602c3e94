// Stands in for an internal of the ad SDK (not served): hands a response, or its error, to its
// request, then runs the follow-up task.
package app.ads;

public final class ResponseDelivery implements Runnable {
    private final NetworkRequest request;
    private final NetworkResponse response;
    private final Runnable then;

    public ResponseDelivery(NetworkRequest request, NetworkResponse response, Runnable then) {
        this.request = request;
        this.response = response;
        this.then = then;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (response.error == null) {
            request.deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
        if (then != null) {
            then.run();
        }
    }
}
