// Stand-in for io.flutter.plugin.common.BasicMessageChannel (Flutter embedding, not available here).
package io.flutter.plugin.common;

import android.util.Log;
import app.messaging.BinaryMessengerHandle;
import java.nio.ByteBuffer;
import messaging.MessageHandler;

public final class BasicMessageChannel<T> {
    public final BinaryMessengerHandle messenger;
    public final String name;
    public final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessengerHandle messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message) {
        send(message, null);
    }

    /** Sends to the handler registered under this channel's name; the reply is null when none is. */
    public void send(T message, replies.ReplyCallback callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : reply -> {
                    try {
                        callback.reply(codec.decodeMessage(reply));
                    } catch (RuntimeException e) {
                        Log.e("BasicMessageChannel#" + name, "Failed to handle message reply", e);
                    }
                });
    }

    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, binaryReply) -> {
            IncomingReply reply = new IncomingReply(binaryReply);
            try {
                handler.onMessage(codec.decodeMessage(message), reply);
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + name, "Failed to handle message", e);
                // This replies null only when the handler has not answered, while Flutter's
                // channel replies null after any exception, even one thrown after an answer.
                if (!reply.sent) {
                    binaryReply.reply(null);
                }
            }
        });
    }

    /** Encodes the handler's answer and sends it back to the sender. */
    private final class IncomingReply implements app.messaging.ReplyCallback {
        private final BinaryMessengerHandle.BinaryReply binaryReply;
        boolean sent;

        IncomingReply(BinaryMessengerHandle.BinaryReply binaryReply) {
            this.binaryReply = binaryReply;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void reply(Object reply) {
            sent = true;
            ByteBuffer encoded = codec.encodeMessage((T) reply);
            binaryReply.reply(encoded);
        }
    }
}
