/*
 * Adapts one object to several callback interfaces, keeping its collaborator in the untyped target
 * field. Each method casts target to the type it needs, so an instance works only for the methods
 * that match how it was built. Built with a Handler, it posts responses and errors through a
 * ResponsePoster; built with a URL, it sends gzip-compressed JSON by POST and returns the status
 * code.
 */
package app.ads;

import java.nio.charset.StandardCharsets;

import android.os.Handler;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public final class NetworkClient implements ValueCallback, ValueConsumer, FailureCallback {
    /**
     * Holds a ResponsePoster, SinkOwner, InstanceHolder, ReceivedValue or URL depending on the
     * caller; a mismatch shows up as a ClassCastException.
     */
    public Object target;
    public final int kind;

    public NetworkClient(Handler handlerParam) {
        this.kind = 1;
        ResponsePoster instance = new ResponsePoster(handlerParam);
        this.target = instance;
    }

    /**
     * Posts an error response without marking the request delivered and with no follow-up
     * runnable.
     */
    public final void deliverError(NetworkRequest request, NetworkError error) {
        request.addMarker("post-error");
        NetworkResponse<?> response = new NetworkResponse<>(error);
        // target holds the ResponsePoster that wraps the handler
        ((ResponsePoster) this.target).handler.post(new ResponseDelivery(request, response, null));
    }

    public final void deliverResponse(NetworkRequest request, NetworkResponse response, Runnable runnable) {
        // The delivered flag is set under the request's own lock and before posting, so it is
        // already true when the ResponseDelivery runs on the handler's thread.
        synchronized (request.lock) {
            request.delivered = true;
        }
        request.addMarker("post-response");
        // target holds the ResponsePoster that wraps the handler
        ((ResponsePoster) this.target).handler.post(new ResponseDelivery(request, response, runnable));
    }

    @Override
    public final void onValue(Object value) {
        // Expects value to be a SinkItem and target a SinkOwner, whose sink receives the item.
        SinkItem item = (SinkItem) value;
        Object delegate = this.target;
        ((SinkOwner) delegate).sink.put(item);
    }

    @Override
    public final void accept(Object value) {
        // Only kind 4 takes the first branch. Every other kind assumes target is an
        // InstanceHolder and value a StringConsumer.
        switch (this.kind) {
            case 4:
                ((ValueReceiver) value).receive((ReceivedValue) this.target);
                return;
            default:
                InstanceHolder wrapper = (InstanceHolder) this.target;
                StringConsumer consumer = (StringConsumer) value;
                Object instanceValue = wrapper.instance;
                String fieldValue = wrapper.value;
                HeldInstance instance = (HeldInstance) instanceValue;
                consumer.accept(fieldValue);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        ((SinkOwner) this.target).failure.onFailure();
    }

    /**
     * Lets the caller pair any target with a kind, for example a URL for sendJson.
     */
    public NetworkClient(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Returns the HTTP status code, such as 200, once the compressed body is written; an
     * IOException from connecting or writing propagates after the finally block has cleaned up.
     */
    public final int sendJson(String data) throws IOException {
        HttpURLConnection urlConnect = null;
        DataOutputStream output = null;
        OutputStream outStream = null;
        boolean success = false;
        try {
            URL url = (URL) this.target;
            urlConnect = (HttpURLConnection) url.openConnection();
            urlConnect.setRequestMethod("POST");
            urlConnect.setRequestProperty("Content-Encoding", "gzip");
            urlConnect.setRequestProperty("Content-Type", "application/json");
            urlConnect.setDoInput(true);
            // Writing a body needs output enabled; without it getOutputStream refuses.
            urlConnect.setDoOutput(true);

            outStream = new GZIPOutputStream(urlConnect.getOutputStream());
            output = new DataOutputStream(outStream);

            byte[] sendData = data.getBytes(StandardCharsets.UTF_8);
            output.write(sendData);
            // Closing here, before getResponseCode, also closes the gzip stream, which writes its
            // trailer, so the server gets a complete compressed body before the response is read.
            output.close();
            // Marks output as already closed so the finally block does not close it a second time.
            success = true;

            int respCode = urlConnect.getResponseCode();
            return respCode;
        } finally {
            if (output != null && !success) {
                output.close();
            }
            if (outStream != null) {
                outStream.close();
            }
            if (urlConnect != null) {
                try {
                    if (urlConnect.getInputStream() != null) {
                        urlConnect.getInputStream().close();
                    }
                } catch (IOException e) {
                    // An error status or a failed write leaves no input stream to close.
                }
                // Releases the connection after the streams are closed, whether a status was
                // returned or a write failed.
                urlConnect.disconnect();
            }
        }
    }
}
