/*
 * Checks both halves of NetworkClient. sendJson is tested against a real HttpServer on loopback:
 * it POSTs gzip-compressed JSON and returns the status code, including error codes. The delivery
 * methods are tested with a main-looper Handler: a response or error is marked at once but reaches
 * the request's callbacks only when the looper runs, followed by any extra runnable.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    @Test
    public void sendJsonPostsGzippedJsonAndReturnsTheCode() throws Exception {
        AtomicReference<String> request = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/events", exchange -> {
            // The body is decompressed before it is read, so the check fails unless the client
            // gzips what it sends.
            try (InputStream body = new GZIPInputStream(exchange.getRequestBody())) {
                request.set(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                        + " " + new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(202, -1);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            // The body is drained before the 500 is returned.
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/events");
            assertEquals(202, new NetworkClient(url, 0).sendJson("{\"name\":\"Müller\"}"));
            // The ü survives the round trip because the handler decodes the body as UTF-8 and
            // compares it with the original text.
            assertEquals("POST application/json {\"name\":\"Müller\"}", request.get());
            // an error status is returned, not thrown
            assertEquals(500, new NetworkClient(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/broken"), 0).sendJson("{}"));
        } finally {
            // Runs in finally, so the server is stopped even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void responsesAndErrorsArePostedOnTheHandler() {
        List<Object> received = new ArrayList<>();
        NetworkRequest<String> request = new NetworkRequest<String>() {
            @Override
            public void deliverResponse(String result) {
                received.add(result);
            }

            @Override
            public void deliverError(NetworkError error) {
                received.add(error);
            }
        };
        NetworkClient client = new NetworkClient(new Handler(Looper.getMainLooper()));
        Runnable then = () -> received.add("then");
        client.deliverResponse(request, NetworkResponse.success("body"), then);
        assertTrue(request.delivered);
        // The delivered flag is set synchronously, but the callback waits for the looper.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The response is handed over first, and the extra runnable runs after it.
        assertEquals(Arrays.asList("body", "then"), received);

        NetworkError error = new NetworkError("timeout");
        client.deliverError(request, error);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(error, received.get(2));
        // The request records one marker per posted delivery, in the order the deliveries
        // happened.
        assertEquals(Arrays.asList("post-response", "post-error"), request.markers);
    }
}
