package app.ads;

import java.nio.charset.StandardCharsets;

import android.os.Handler;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import k5.ap1;
import k5.fs0;
import k5.jz1;
import k5.l41;
import k5.lo1;
import k5.pm1;
import k5.q60;
import k5.qk1;
import k5.u60;
import k5.vo1;

/**
 * The object in target depends on the constructor and kind. Each method casts it to the type it
 * needs.
 */
public final class NetworkClient implements i3.c_2, i3.d_2, jz1, qk1, fs0 {
    public Object target;
    public final int kind;

    /**
     * Only this constructor sets kind 1 and wraps the handler. deliverError and deliverResponse
     * need it.
     */
    public NetworkClient(Handler handlerParam) {
        this.kind = 1;
        k5.u3_2 instance = new k5.u3_2(handlerParam);
        this.target = instance; // Store the new instance
    }

    public final void deliverError(k5.d4_2 request, k5.l4_2 error) {
        request.f("post-error");
        k5.i4_2<?> response = new k5.i4_2<>(error);
        // Use the stored field for the Executor object
        ((k5.u3_2) (Executor) this.target).p.post(new k5.v3_2(request, response, null));
    }

    public final void deliverResponse(k5.d4_2 request, k5.i4_2 response, Runnable runnable) {
        // The flag is set under the request's lock before the response is posted.
        synchronized (request.t) {
            request.x = true;
        }
        request.f("post-response");
        // Use the stored field for the Executor object
        ((k5.u3_2) (Executor) this.target).p.post(new k5.v3_2(request, response, runnable));
    }

    @Override
    public final void d(Object value) {
        pm1 item = (pm1) value;
        Object delegate = this.target;
        ((l41) delegate).g.H0(item);
    }

    @Override
    public final void e(Object value) {
        // Only kind 4 takes the first branch. Every other kind assumes target is lo1 and value is
        // ap1.
        switch (this.kind) {
            case 4:
                ((u60) value).u2((q60) this.target);
                return;
            default:
                lo1 wrapper = (lo1) this.target;
                ap1 consumer = (ap1) value;
                Object instanceValue = wrapper.p;
                String fieldValue = wrapper.q;
                vo1 instance = (vo1) instanceValue;
                consumer.b(fieldValue);
        }
    }

    @Override
    public final void h(Throwable th) {
        ((l41) this.target).h.e();
    }

    public NetworkClient(Object t, int f) {
        this.target = t;
        this.kind = f;
    }

    /**
     * Requires target to be a URL, set through the two-argument constructor.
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
            // This header must match the GZIPOutputStream wrapping below.
            urlConnect.setRequestProperty("Content-Encoding", "gzip");
            urlConnect.setRequestProperty("Content-Type", "application/json");
            urlConnect.setDoInput(true);
            // Writing a body needs output enabled; without it getOutputStream refuses.
            urlConnect.setDoOutput(true);

            outStream = new GZIPOutputStream(urlConnect.getOutputStream());
            output = new DataOutputStream(outStream);

            // Encoded with TextEncoding.CHARSET before compression.
            byte[] sendData = data.getBytes(StandardCharsets.UTF_8);
            output.write(sendData);
            // Closing writes the gzip trailer, so the body is complete before the response code is
            // read.
            output.close();
            success = true;

            int respCode = urlConnect.getResponseCode();
            return respCode;
        } finally {
            // On success the stream was already closed above, so it is closed again only after a
            // failure.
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
                urlConnect.disconnect();
            }
        }
    }
}
