/*
 * Two pigeon channels over the binary messenger use the standard message codec, and their names
 * must match the Dart side exactly. removeStrongReference sends the identifier to Dart and hands
 * Dart's reply to the callback. setUp installs handlers for both channels that act on the given
 * instance manager and always reply with a list.
 */
package app.webview;

import app.messaging.BinaryMessengerHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import support.ErrorLists;

import webview.InstanceManager;

/**
 * The pigeon instance manager API. Host to Dart: removeStrongReference for an instance the host
 * let go. Dart to host (setUp): removeStrongReference and clear on the host's instance manager.
 */
public class MessengerApi {
    private static final String REMOVE = "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference";
    private static final String CLEAR = "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.clear";

    private final BinaryMessengerHandle binaryMessenger;

    public MessengerApi(BinaryMessengerHandle binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }

    /**
     * The message is a one-element list holding the identifier, which is the shape the Dart side
     * decodes.
     */
    public void removeStrongReference(long identifier, replies.ReplyCallback reply) {
        new BasicMessageChannel<>(binaryMessenger, REMOVE, StandardMessageCodec.INSTANCE)
                .send(Collections.<Object>singletonList(identifier), reply);
    }

    /** Answers Dart's calls on this manager; a null manager removes the handlers. */
    public void setUp(InstanceManager instanceManager) {
        BasicMessageChannel<Object> remove = new BasicMessageChannel<>(binaryMessenger, REMOVE, StandardMessageCodec.INSTANCE);
        BasicMessageChannel<Object> clear = new BasicMessageChannel<>(binaryMessenger, CLEAR, StandardMessageCodec.INSTANCE);
        // Passing null unregisters both handlers, so later messages on these channels are not
        // routed to the previous manager.
        if (instanceManager == null) {
            remove.setMessageHandler(null);
            clear.setMessageHandler(null);
            return;
        }
        remove.setMessageHandler((message, reply) -> {
            List<Object> result;
            try {
                // The identifier is read as a Number because the standard codec decodes values
                // that fit in 32 bits as Integer and larger values as Long.
                instanceManager.remove(((Number) ((List<?>) message).get(0)).longValue());
                // Success is answered with a one-element list holding null. A failure is turned
                // into ErrorLists' error list, so Dart always receives a reply.
                result = new ArrayList<>(Collections.singletonList(null));
            } catch (Throwable e) {
                result = ErrorLists.wrap(e);
            }
            reply.reply(result);
        });
        clear.setMessageHandler((message, reply) -> {
            List<Object> result;
            try {
                instanceManager.clear();
                result = new ArrayList<>(Collections.singletonList(null));
            } catch (Throwable e) {
                result = ErrorLists.wrap(e);
            }
            reply.reply(result);
        });
    }
}
