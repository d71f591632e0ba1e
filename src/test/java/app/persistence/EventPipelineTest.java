/*
 * Runs one event end to end through the transport runtime, with the backend URL pointed at a mock
 * server. send stores the event, and the test then advances the main looper's virtual clock to the
 * planned upload time. The upload then reaches the server and empties the store for that context.
 */
package app.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.datatransport.runtime.EventInternal;

import android.os.Looper;
import android.os.SystemClock;

import app.context.EventContext;
import app.contexts.TransportContextFactory;
import app.transport.TransportBackend;
import com.google.android.datatransport.runtime.TransportRuntime;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {
    @Test
    public void sentEventIsStoredThenUploadedWhenItsUploadIsDue() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        // The URL is set before the runtime is initialized so uploads go to the mock server, and
        // it is cleared in finally so later tests see no override.
        System.setProperty(TransportBackend.URL_PROPERTY, server.url("/batch").toString());
        try {
            TransportRuntime runtime = TransportRuntime.initialize(RuntimeEnvironment.getApplication());
            EventContext context = TransportContextFactory.newBuilder().setBackendName("cct").build();
            // A one-slot array lets the callback lambda hand back its exception.
            Exception[] failure = {null};
            CountDownLatch stored = new CountDownLatch(1);

            runtime.send(context, new EventInternal("test-log", null, "proto", "hello".getBytes(StandardCharsets.UTF_8),
                    System.currentTimeMillis(), SystemClock.elapsedRealtime(), null), e -> {
                        failure[0] = e;
                        stored.countDown();
                    });

            // send reports through its callback, so the latch waits up to 5 s for storing to
            // finish before the result is checked.
            assertTrue(stored.await(5, TimeUnit.SECONDS));
            assertNull(failure[0]);
            assertTrue(runtime.store.hasPendingEventsFor(context));
            server.enqueue(new MockResponse().setBody("{\"nextRequestWaitMillis\":0}"));
            // A DEFAULT-priority upload is planned 30 s after its first event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
            // At 29 s nothing has been sent yet; the next second crosses the 30 s mark and
            // triggers the upload.
            assertEquals(0, server.getRequestCount());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
            // The server can hold the request before the client has handled the reply and deleted
            // the events, so the test polls up to 50 times at 100 ms, about 5 s in all.
            for (int i = 0; i < 50 && runtime.store.hasPendingEventsFor(context); i++) {
                Thread.sleep(100);
            }
            assertFalse(runtime.store.hasPendingEventsFor(context));
        } finally {
            System.clearProperty(TransportBackend.URL_PROPERTY);
            server.shutdown();
        }
    }
}
