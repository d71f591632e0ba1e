/*
 * Sends the events of Dart-created web clients back to Dart over pigeon message channels.
 * postMessage and onDownloadStart each pass the calling instance first, then the event values, to
 * send. send posts to the main thread a one-off BasicMessageChannel named by the shared prefix
 * plus the method. The PigeonCodec on that channel writes the instance as its identifier, and the
 * handler built with the given number receives the reply.
 */
package webview;

import app.pigeon.PigeonChannelHandler;
import app.sharing.GaltalorSharePlugin;

import app.messaging.BinaryMessengerHandle;

import java.util.Arrays;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * The proxy API of the Dart-created web clients (DownloadListener, JavaScriptChannel): it sends
 * their events to Dart, on the main thread, and checks each reply (PigeonChannelHandler 19, 25).
 */
public final class ClientProxyApi {
    /**
     * Also used by PigeonCodec to name the pigeon_newInstance channels.
     */
    static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.";

    public final GaltalorSharePlugin registrar;

    public ClientProxyApi(GaltalorSharePlugin registrar) {
        this.registrar = registrar;
    }

    public void postMessage(LabeledProxyInstance channel, String message) {
        send("JavaScriptChannel.postMessage", new PigeonChannelHandler(25), channel, message);
    }

    public void onDownloadStart(ProxyInstance listener, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        send("DownloadListener.onDownloadStart", new PigeonChannelHandler(19), listener, url, userAgent, contentDisposition, mimetype, contentLength);
    }

    private void send(String method, PigeonChannelHandler replyCheck, Object... arguments) {
        registrar.runOnMainThread(() -> new BasicMessageChannel<>((BinaryMessengerHandle) registrar.context, PREFIX + method, new PigeonCodec(registrar))
                .send(Arrays.asList(arguments), replyCheck));
    }
}
