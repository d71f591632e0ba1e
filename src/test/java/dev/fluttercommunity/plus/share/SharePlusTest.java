/*
 * Tests share_plus through MainActivity's engine. share starts a chooser for result with request
 * code 22643. Its reply stays open until the chosen component is broadcast to
 * SharePlusPendingIntent and the chooser result comes back; the reply is that component.
 * shareFiles copies files into cacheDir/share_plus and shares them through a provider URI. Only
 * one share may wait at a time, and a failed share frees the slot. With no activity, the reply is
 * the unavailable string.
 */
package dev.fluttercommunity.plus.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.selrivan.brivanna.DartSide;
import com.selrivan.brivanna.MainActivity;

import embedding.FlutterEngine;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** share_plus through MainActivity's engine: the chooser's answer is the reply. */
@RunWith(RobolectricTestRunner.class)
public class SharePlusTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private DartSide call(String method, Map<String, Object> arguments) {
        return DartSide.call(activity.getFlutterEngine(), SharePlusPlugin.CHANNEL, method, arguments);
    }

    private static Map<String, Object> text(String text) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("text", text);
        arguments.put("subject", "Receipt");
        return arguments;
    }

    @Test
    public void sharedTextIsAnsweredWithTheChosenTarget() {
        DartSide reply = call("share", text("Paid R$ 25,50"));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is started for result with code 22643 and carries the real share intent as
        // EXTRA_INTENT.
        assertEquals(22643, chooser.requestCode);
        Intent shared = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("Paid R$ 25,50", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Receipt", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The reply is still open while the chooser is showing.
        assertEquals(0, reply.replies);

        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        // Acts as the chooser's callback: EXTRA_CHOSEN_COMPONENT is broadcast to
        // SharePlusPendingIntent, the looper is idled to deliver it, and then the chooser's
        // activity result arrives.
        activity.sendBroadcast(new Intent(activity, SharePlusPendingIntent.class).putExtra(Intent.EXTRA_CHOSEN_COMPONENT, mail));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        // The reply is the flattened name, here "com.example.mail/com.example.mail.Compose".
        assertEquals(mail.flattenToString(), reply.value);
    }

    @Test
    public void filesAreSharedAsCopiesFromTheProvider() throws Exception {
        File receipt = new File(activity.getFilesDir(), "receipt.pdf");
        Files.write(receipt.toPath(), "%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("paths", Collections.singletonList(receipt.getPath()));
        arguments.put("mimeTypes", Collections.singletonList("application/pdf"));
        call("shareFiles", arguments);
        // The shared intent is ACTION_SEND with the file's MIME type and an EXTRA_STREAM URI.
        Intent shared = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("application/pdf", shared.getType());
        Uri uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The URI is served by the app's share provider authority, not taken from the original
        // path.
        assertEquals("com.selrivan.brivanna.flutter.share_provider", uri.getAuthority());
        // The copy under cacheDir/share_plus keeps the file name and the exact bytes.
        File copy = new File(new File(activity.getCacheDir(), "share_plus"), "receipt.pdf");
        assertTrue(copy.isFile());
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.US_ASCII));
    }

    @Test
    public void aSecondShareWhileOneWaitsIsRefused() {
        call("share", text("first"));
        // The first share never received a chooser result, so the second one is refused with
        // "Share callback error".
        DartSide second = call("share", text("second"));
        assertEquals("Share callback error", second.errorCode);
    }

    @Test
    public void aFileFromTheShareFolderItselfFails() throws Exception {
        File folder = new File(activity.getCacheDir(), "share_plus");
        folder.mkdirs();
        File inside = new File(folder, "old.txt");
        Files.write(inside.toPath(), new byte[] {1});
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("paths", Arrays.asList(inside.getPath()));
        // A path already inside the share_plus folder fails with "Share failed".
        DartSide reply = call("shareFiles", arguments);
        assertEquals("Share failed", reply.errorCode);
        // the failed share frees the slot for the next one
        call("share", text("again"));
        // A new chooser opens with the same request code.
        assertEquals(22643, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void withoutAnActivityTheResultIsUnavailable() {
        // A bare engine with no activity attached, holding only this plugin.
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new SharePlusPlugin());
        DartSide reply = DartSide.call(engine, SharePlusPlugin.CHANNEL, "share", text("no screen"));
        // The reply comes at once with the unavailable value, and the chooser is still started
        // from the application context, not for result.
        assertEquals("dev.fluttercommunity.plus/share/unavailable", reply.value);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }
}
