/*
 * Treats MainActivity's engine as the host for the webview_flutter pigeon channels, with each test
 * playing the Dart side. Messages go out as argument lists over BasicMessageChannel with a
 * PigeonCodec bound to the plugin's registrar. That codec turns objects held in the registrar's
 * InstanceManager into references and back. A successful reply is a one-element list, and an error
 * reply is a three-element list with the exception's class name first. Host-made objects are added
 * to the instance manager before they are passed as arguments.
 */
package io.flutter.plugins.webviewflutter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.PermissionRequest;

import app.messaging.BinaryMessengerHandle;
import app.sharing.GaltalorSharePlugin;

import com.selrivan.brivanna.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webview.InstanceManager;
import webview.LabeledProxyInstance;
import webview.PigeonCodec;

/** The webview_flutter pigeon host channels of MainActivity's engine, with the test as the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPigeonTest {
    /**
     * Every pigeon channel name is this prefix followed by the API and method, e.g.
     * "SslError.hasError".
     */
    private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.";

    private GaltalorSharePlugin registrar;
    private BinaryMessengerHandle messenger;

    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // The registrar owns the InstanceManager that both the codec and these tests use, so
        // identifiers are shared between them.
        registrar = ((WebViewFlutterPlugin) activity.getFlutterEngine().getPlugins().get(WebViewFlutterPlugin.class)).getRegistrar();
    }

    private InstanceManager instances() {
        return (InstanceManager) registrar.getInstanceManager();
    }

    private List<?> send(String method, Object... arguments) {
        List<Object> reply = new ArrayList<>();
        // A fresh codec on every send is enough, because the instance state lives in the
        // registrar, not in the codec.
        new BasicMessageChannel<>(messenger, PREFIX + method, new PigeonCodec(registrar))
                .send(Arrays.asList(arguments), answer -> reply.add(answer));
        // Replies are delivered through the main looper, so idling it is what makes reply hold
        // exactly one answer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reply.size());
        return (List<?>) reply.get(0);
    }

    @Test
    public void javaScriptChannelPostsThePageMessagesToDart() {
        // Dart picks identifier 7, and the host creates the channel under it with the label
        // Bridge.
        assertEquals(Collections.singletonList(null), send("JavaScriptChannel.pigeon_defaultConstructor", 7L, "Bridge"));
        LabeledProxyInstance channel = (LabeledProxyInstance) instances().getInstance(7L);
        assertEquals("Bridge", channel.label);

        List<Object> posted = new ArrayList<>();
        // Here the test answers as Dart, replying [null] so the host's postMessage call completes.
        new BasicMessageChannel<>(messenger, PREFIX + "JavaScriptChannel.postMessage", new PigeonCodec(registrar))
                .setMessageHandler((message, reply) -> {
                    posted.add(message);
                    reply.reply(Collections.singletonList(null));
                });
        channel.postMessage("{\"paid\":true}");
        shadowOf(Looper.getMainLooper()).idle();
        // The channel instance arrives as itself, because the codec resolves it through its
        // identifier.
        assertEquals(Arrays.asList(channel, "{\"paid\":true}"), posted.get(0));
    }

    @Test
    public void anIdentifierTakenTwiceIsAnErrorReply() {
        send("DownloadListener.pigeon_defaultConstructor", 3L);
        // Identifier 3 is already in use, so the second constructor fails with an error reply.
        List<?> error = send("JavaScriptChannel.pigeon_defaultConstructor", 3L, "Again");
        assertEquals("IllegalArgumentException", error.get(0));
        assertTrue(((String) error.get(1)).contains("already been added: 3"));
        // The third element holds the error details.
        assertEquals(3, error.size());
    }

    @Test
    public void sslErrorTypesMapOntoTheAndroidCodes() {
        // The certificate only has to exist; the checks concern the error set, which holds
        // UNTRUSTED and DATE_INVALID.
        SslCertificate certificate = new SslCertificate("CN=shop", "CN=ca", "01.01.2025", "01.01.2026");
        SslError sslError = new SslError(SslError.SSL_UNTRUSTED, certificate, "https://shop.example/");
        sslError.addError(SslError.SSL_DATE_INVALID);
        // The error is registered as a host-created instance so the codec can send it by
        // reference.
        instances().addHostCreatedInstance(sslError);
        assertEquals(Collections.singletonList(true), send("SslError.hasError", sslError, SslErrorType.UNTRUSTED));
        assertEquals(Collections.singletonList(true), send("SslError.hasError", sslError, SslErrorType.DATE_INVALID));
        assertEquals(Collections.singletonList(false), send("SslError.hasError", sslError, SslErrorType.EXPIRED));
        assertEquals(Collections.singletonList(false), send("SslError.hasError", sslError, SslErrorType.ID_MISMATCH));
        // UNKNOWN has no Android code to map to, so hasError answers with an
        // IllegalArgumentException.
        List<?> unknown = send("SslError.hasError", sslError, SslErrorType.UNKNOWN);
        assertEquals("IllegalArgumentException", unknown.get(0));
    }

    @Test
    public void permissionRequestsAreGrantedOrDeniedAsDartSays() {
        RecordingRequest camera = new RecordingRequest();
        RecordingRequest microphone = new RecordingRequest();
        instances().addHostCreatedInstance(camera);
        instances().addHostCreatedInstance(microphone);
        assertEquals(Collections.singletonList(null),
                send("PermissionRequest.grant", camera, Collections.singletonList(PermissionRequest.RESOURCE_VIDEO_CAPTURE)));
        assertArrayEquals(new String[] {PermissionRequest.RESOURCE_VIDEO_CAPTURE}, camera.granted);
        assertEquals(Collections.singletonList(null), send("PermissionRequest.deny", microphone));
        assertTrue(microphone.denied);
        // Denying never calls grant, so granted stays null.
        assertNull(microphone.granted);
    }

    @Test
    public void webStorageInstanceIsTheWebViewStorage() {
        // Dart names identifier 11, and the host binds it to the platform WebStorage.
        assertEquals(Collections.singletonList(null), send("WebStorage.instance", 11L));
        assertTrue(instances().getInstance(11L) instanceof android.webkit.WebStorage);
    }

    @Test
    public void dartCanReleaseAndClearInstances() {
        send("DownloadListener.pigeon_defaultConstructor", 4L);
        Object listener = instances().getInstance(4L);
        // After this the manager no longer keeps the listener alive on its own.
        assertEquals(Collections.singletonList(null), send("PigeonInternalInstanceManager.removeStrongReference", 4L));
        // only weakly held now; still there while someone holds it
        assertSame(listener, instances().getInstance(4L));
        // Clearing drops every entry, whether it is held strongly or weakly.
        assertEquals(Collections.singletonList(null), send("PigeonInternalInstanceManager.clear"));
        assertNull(instances().getInstance(4L));
    }

    /**
     * Records the grant or deny call so Dart's decision can be asserted on.
     */
    private static final class RecordingRequest extends PermissionRequest {
        String[] granted;
        boolean denied;

        @Override
        public Uri getOrigin() {
            return Uri.parse("https://shop.example/");
        }

        @Override
        public String[] getResources() {
            return new String[] {RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE};
        }

        @Override
        public void grant(String[] resources) {
            granted = resources;
        }

        @Override
        public void deny() {
            denied = true;
        }
    }
}
