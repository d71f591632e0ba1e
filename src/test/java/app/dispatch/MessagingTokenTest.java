/*
 * Checks CallbackDispatcher's continuation, which turns a registration reply bundle into a token
 * or an IOException, and pins what several PigeonChannelHandler variants return. Each case feeds a
 * completed IntegrityTask, holding either a bundle or an exception, straight into then and asserts
 * the value or exception it gives.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Bundle;

import app.events.LogEvent;
import app.pigeon.PigeonChannelHandler;
import app.tasks.IntegrityTask;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingTokenTest {
    /**
     * Completes a task with the given bundle, which may be null, and returns what the continuation
     * makes of it.
     */
    private static Object token(Bundle reply) throws Exception {
        IntegrityTask task = new IntegrityTask();
        task.setResult(reply);
        return new CallbackDispatcher(0, null).then(task);
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    private static void assertFails(Bundle reply, String message) throws Exception {
        try {
            token(reply);
            fail("no IOException");
        } catch (IOException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void registrationReplyGivesTheToken() throws Exception {
        Bundle reply = bundle("registration_id", "token-1");
        // With both keys present, registration_id wins; unregistered on its own is returned as the
        // token.
        reply.putString("unregistered", "old");
        assertEquals("token-1", token(reply));
        assertEquals("old", token(bundle("unregistered", "old")));
    }

    @Test
    public void errorRepliesBecomeIOExceptions() throws Exception {
        // The error value RST is renamed and other error values pass through unchanged. A bundle
        // with neither key, or no bundle at all, counts as an unavailable service.
        assertFails(bundle("error", "RST"), "INSTANCE_ID_RESET");
        assertFails(bundle("error", "TOO_MANY_REGISTRATIONS"), "TOO_MANY_REGISTRATIONS");
        assertFails(new Bundle(), "SERVICE_NOT_AVAILABLE");
        assertFails(null, "SERVICE_NOT_AVAILABLE");
    }

    @Test
    public void failedTaskPassesIOExceptionsOnAndWrapsOthers() throws Exception {
        // An IOException from the task is rethrown as the same object, while any other failure
        // comes out wrapped, with the original as its cause.
        IOException offline = new IOException("offline");
        IntegrityTask failed = new IntegrityTask();
        failed.setException(offline);
        try {
            new CallbackDispatcher(0, null).then(failed);
            fail();
        } catch (IOException e) {
            assertSame(offline, e);
        }
        IntegrityTask broken = new IntegrityTask();
        broken.setException(new IllegalStateException("broken"));
        try {
            new CallbackDispatcher(0, null).then(broken);
            fail();
        } catch (RuntimeExecutionException e) {
            assertEquals("broken", e.getCause().getMessage());
        }
    }

    @Test
    public void clientEventIsEncodedAsProtobuf() {
        // The event must encode to exactly these bytes. The last two asserts record what handlers
        // 4 and 5 return for a task that was never completed.
        byte[] bytes = (byte[]) new PigeonChannelHandler(6).apply(new LogEvent(123, "m1", "i1", "pkg", null, 1));
        assertArrayEquals(new byte[] {0x08, 123, 0x12, 2, 'm', '1', 0x1a, 2, 'i', '1', 0x32, 3, 'p', 'k', 'g', 0x60, 1}, bytes);
        assertEquals(403, new PigeonChannelHandler(4).then(new IntegrityTask()));
        assertEquals(-1, new PigeonChannelHandler(5).then(new IntegrityTask()));
    }
}
