/*
 * Drives the event store, dispatcher, uploader and resend task directly against a mock server. A
 * same-thread executor and a scheduler that only records its calls mean every step finishes before
 * the test inspects state. Events go in through EventDispatcher, which stores them and plans an
 * upload. Uploader then loads the context's batch and posts it as gzipped JSON. Depending on the
 * response code, it deletes the batch, counts a retry, drops events or plans the next attempt.
 * Drop counts kept in the store's tables are read with raw SQL and are reported in a later upload.
 */
package app.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.runtime.EventInternal;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;

import app.context.EventContext;
import app.contexts.TransportContextFactory;
import app.dispatch.EventDispatcher;
import app.metrics.DropReason;
import app.scheduling.ResendTask;
import app.transport.TransportBackend;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.android.datatransport.Priority;
import backends.BackendRegistry;
import scheduling.Uploader;
import scheduling.WorkScheduler;
import timing.UptimeClock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {
    private final MockWebServer server = new MockWebServer();
    private final WallTimeClock clock = new WallTimeClock();
    private final UptimeClock uptime = new UptimeClock();
    /**
     * This executor runs each task on the caller's thread, so dispatch and upload complete inside
     * the call that starts them.
     */
    private final Executor direct = Runnable::run;
    // (context, attempt, force) of every planned upload
    private final List<Object[]> planned = new ArrayList<>();
    /**
     * The scheduler plans nothing; it records each call so tests can check the context, the
     * attempt number and the force flag.
     */
    private final WorkScheduler scheduler = (context, attempt, force) -> planned.add(new Object[] {context, attempt, force});
    private Context app;
    private EventStore store;
    private BackendRegistry backends;
    private EventContext context;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(TransportBackend.URL_PROPERTY, server.url("/v0cc/log/batch").toString());
        app = RuntimeEnvironment.getApplication();
        // This store uses the default limits; only fullStoreDropsNewEvents builds a store with
        // other limits.
        store = new EventStore(app, "events-test.db", clock, uptime, EventStore.Config.DEFAULT);
        TransportBackend cct = new TransportBackend(app, clock, uptime);
        // Only the cct name resolves to a backend, and any other name yields null, which the
        // unknown-backend test relies on.
        backends = name -> TransportBackend.NAME.equals(name) ? cct : null;
        context = TransportContextFactory.newBuilder().setBackendName("cct").build();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(TransportBackend.URL_PROPERTY);
        store.close();
        server.shutdown();
    }

    private EventInternal event(String source, String payload, long eventMillis) {
        // Every test event carries event code 7 and the current uptime, while the caller supplies
        // the wall time so that expiry can be tested.
        return new EventInternal(source, 7, "proto", payload.getBytes(StandardCharsets.UTF_8), eventMillis, uptime.getTime(), null);
    }

    private void send(EventInternal event) {
        // The slot starts with a sentinel exception. With the direct executor the callback must
        // run before schedule returns, so a null here proves it ran and reported success.
        Exception[] failure = {new IllegalStateException("callback not run")};
        new EventDispatcher(direct, backends, scheduler, store, store).schedule(context, event, e -> failure[0] = e);
        assertNull(failure[0]);
    }

    private Uploader uploader() {
        return new Uploader(app, backends, store, scheduler, direct, store, clock, uptime, store);
    }

    private JSONObject body(RecordedRequest request) throws Exception {
        // Requests are gzip-encoded, so the body is unzipped before it is parsed as JSON.
        InputStream in = new GZIPInputStream(new ByteArrayInputStream(request.getBody().readByteArray()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies the data in chunks of up to 4096 bytes until read reports the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new JSONObject(out.toString("UTF-8"));
    }

    private long count(String sql) {
        Cursor cursor = store.getDb().rawQuery(sql, null);
        try {
            // Reads the first column of the first row, or returns -1 when the query gives no rows.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    @Test
    public void storedEventsAreUploadedAsGzipJsonAndRemoved() throws Exception {
        send(event("test-log", "one", clock.getTime()));
        send(event("test-log", "two", clock.getTime()));
        // Each stored event plans an upload, and the first one is attempt 1.
        assertEquals(2, planned.size());
        assertEquals(1, planned.get(0)[1]);
        // The wait comes back as a string, yet the store still turns it into a next call time at
        // least 5000 ms after the upload started.
        server.enqueue(new MockResponse().setBody("{\"nextRequestWaitMillis\":\"5000\"}"));
        long before = clock.getTime();
        boolean[] done = {false};

        uploader().upload(context, 1, () -> done[0] = true);

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("gzip", request.getHeader("Content-Encoding"));
        assertEquals("datatransport/3.1.9 android/", request.getHeader("User-Agent"));
        JSONObject logRequest = body(request).getJSONArray("logRequest").getJSONObject(0);
        assertEquals("test-log", logRequest.getString("logSourceName"));
        assertEquals(Build.MODEL, logRequest.getJSONObject("clientInfo").getJSONObject("androidClientInfo").getString("model"));
        JSONArray events = logRequest.getJSONArray("logEvent");
        assertEquals(2, events.length());
        // Events keep the order they were stored in, so index 1 is the second one sent, carrying
        // code 7 and its payload encoded as Base64.
        assertEquals(7, events.getJSONObject(1).getInt("eventCode"));
        assertEquals("two", new String(Base64.decode(events.getJSONObject(1).getString("sourceExtension"), 0), "UTF-8"));
        assertTrue(done[0]);
        // A successful upload deletes the batch and runs the completion callback.
        assertTrue(store.loadBatch(context).isEmpty());
        assertTrue(store.getNextCallTime(context) >= before + 5000);
    }

    @Test
    public void serverErrorKeepsTheBatchAndPlansTheNextAttempt() throws Exception {
        send(event("test-log", "one", clock.getTime()));
        server.enqueue(new MockResponse().setResponseCode(503));

        // logAndUpdateState returns the backend's response, here the 503.
        assertEquals(503, uploader().logAndUpdateState(context, 1).code);

        assertEquals(1, store.loadBatch(context).size());
        assertEquals(1, count("SELECT num_attempts FROM events"));
        Object[] retry = planned.get(planned.size() - 1);
        // The failure plans a retry with the next attempt number, 2, and with force set.
        assertEquals(2, retry[1]);
        assertEquals(true, retry[2]);
    }

    @Test
    public void invalidPayloadIsDroppedAndReportedInTheNextUpload() throws Exception {
        send(event("test-log", "bad", clock.getTime()));
        server.enqueue(new MockResponse().setResponseCode(400));
        uploader().logAndUpdateState(context, 1);
        assertTrue(store.loadBatch(context).isEmpty());
        // A 400 deletes the batch instead of retrying it and counts one INVALID_PAYLOAD drop.
        assertEquals(1, count("SELECT events_dropped_count FROM log_event_dropped WHERE reason = " + DropReason.INVALID_PAYLOAD.number));
        // Taking the failed request here means the next takeRequest returns the second upload.
        server.takeRequest();

        send(event("test-log", "good", clock.getTime()));
        server.enqueue(new MockResponse().setBody("{\"nextRequestWaitMillis\":0}"));
        long before = clock.getTime();
        uploader().logAndUpdateState(context, 1);

        JSONArray requests = body(server.takeRequest()).getJSONArray("logRequest");
        // The second upload carries the pending drop counts as an extra log request after the
        // event's own. It then clears the drop table and records the metrics upload time.
        assertEquals(2, requests.length());
        assertEquals("GDT_CLIENT_METRICS", requests.getJSONObject(1).getString("logSourceName"));
        assertEquals(0, count("SELECT COUNT(*) FROM log_event_dropped"));
        assertTrue(count("SELECT last_metrics_upload_ms FROM global_log_event_state") >= before);
    }

    @Test
    public void redirectIsFollowedToTheNewLocation() throws Exception {
        send(event("1234", "one", clock.getTime()));
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", server.url("/moved").toString()));
        server.enqueue(new MockResponse().setBody("{\"nextRequestWaitMillis\":1}"));

        // The 302 is followed to its Location, so the caller sees the 200 from the moved URL.
        assertEquals(200, uploader().logAndUpdateState(context, 1).code);

        assertEquals("/v0cc/log/batch", server.takeRequest().getPath());
        RecordedRequest moved = server.takeRequest();
        assertEquals("/moved", moved.getPath());
        // A source name made only of digits is sent in the numeric logSource field.
        assertEquals(1234, body(moved).getJSONArray("logRequest").getJSONObject(0).getInt("logSource"));
    }

    @Test
    public void expiredEventsAreDroppedBeforeUpload() throws Exception {
        // The event is dated eight days back, that is 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms
        // before now, which is older than the store keeps events.
        send(event("test-log", "old", clock.getTime() - 8L * 24 * 60 * 60 * 1000));
        send(event("test-log", "new", clock.getTime()));
        // The upload fails, so the drop count is kept rather than reported and reset.
        server.enqueue(new MockResponse().setResponseCode(503));

        uploader().upload(context, 1, () -> { });

        JSONArray events = body(server.takeRequest(1, TimeUnit.SECONDS)).getJSONArray("logRequest").getJSONObject(0)
                .getJSONArray("logEvent");
        // Only the new event is posted; the old one is removed before the request is sent and
        // counted as MESSAGE_TOO_OLD.
        assertEquals(1, events.length());
        assertEquals(1, count("SELECT events_dropped_count FROM log_event_dropped WHERE reason = " + DropReason.MESSAGE_TOO_OLD.number));
    }

    @Test
    public void unknownBackendRejectsTheEventAndDropsAStoredBatch() {
        EventContext other = TransportContextFactory.newBuilder().setBackendName("other").build();
        Exception[] failure = {null};
        new EventDispatcher(direct, backends, scheduler, store, store).schedule(other, event("x", "p", clock.getTime()),
                e -> failure[0] = e);
        // When no backend matches the name, schedule reports an IllegalArgumentException through
        // the callback.
        assertTrue(failure[0] instanceof IllegalArgumentException);

        // The event is stored directly, without the dispatcher's check, so the uploader has a
        // batch it cannot send.
        store.persist(other, event("x", "p", clock.getTime()));
        // The uploader returns code -1, deletes the pending events and sends nothing.
        assertEquals(-1, uploader().logAndUpdateState(other, 1).code);
        assertFalse(store.hasPendingEventsFor(other));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void contextsWithEventsAreRescheduledAfterRestart() {
        TransportContextFactory.Builder builder = TransportContextFactory.newBuilder().setBackendName("cct");
        builder.priority = Priority.HIGHEST;
        builder.extras = new byte[] {1, 2, 3};
        EventContext withExtras = builder.build();
        EventContext empty = TransportContextFactory.newBuilder().setBackendName("cct").build();
        store.persist(withExtras, event("a", "p", clock.getTime()));
        store.persist(context, event("b", "p", clock.getTime()));
        // This context has only a next call time and no events, so it must not be rescheduled.
        store.recordNextCallTime(TransportContextFactory.newBuilder().setBackendName("idle").build(), 5);

        // Plans one upload, attempt 1 without force, for each context that has stored events.
        new ResendTask(direct, store, scheduler, store).ensureContextsScheduled();

        assertEquals(2, planned.size());
        List<Object> contexts = new ArrayList<>();
        for (Object[] plan : planned) {
            contexts.add(plan[0]);
            assertEquals(1, plan[1]);
            assertEquals(false, plan[2]);
        }
        assertTrue(contexts.contains(withExtras));
        // empty is a separate object built the same way as context, so this check holds only if
        // contexts compare by value.
        assertTrue(contexts.contains(empty));
    }

    @Test
    public void eventsFailingSixteenUploadsAreDropped() {
        store.persist(context, event("test-log", "p", clock.getTime()));
        // Fifteen recorded failures, for attempts 1 to 15, still leave the event stored.
        for (int attempt = 1; attempt < 16; attempt++) {
            store.recordFailure(store.loadBatch(context));
        }
        assertTrue(store.hasPendingEventsFor(context));

        // The sixteenth failure deletes the event and counts one MAX_RETRIES_REACHED drop.
        store.recordFailure(store.loadBatch(context));

        assertFalse(store.hasPendingEventsFor(context));
        assertEquals(1, count("SELECT events_dropped_count FROM log_event_dropped WHERE reason = "
                + DropReason.MAX_RETRIES_REACHED.number));
    }

    @Test
    public void fullStoreDropsNewEvents() {
        // With these limits persist returns null and the event is not kept.
        EventStore full = new EventStore(app, "events-full.db", clock, uptime, new EventStore.Config(1, 200, 10000, 1000, 80 * 1024));
        try {
            assertNull(full.persist(context, event("test-log", "p", clock.getTime())));
            assertFalse(full.hasPendingEventsFor(context));
        } finally {
            full.close();
        }
    }
}
