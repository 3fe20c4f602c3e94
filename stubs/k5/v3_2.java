// Stands in for a minified internal of the ad SDK (not served): hands a response, or its error, to its request, then runs the follow-up task.
package k5;

public final class v3_2 implements Runnable {
    private final d4_2 request;
    private final i4_2 response;
    private final Runnable then;

    public v3_2(d4_2 request, i4_2 response, Runnable then) {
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
