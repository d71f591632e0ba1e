// Stand-in for io.flutter.plugin.common.BinaryMessenger (Flutter embedding, not available here).
package app.messaging;

import java.nio.ByteBuffer;

public interface BinaryMessengerHandle {

    /** Receives the encoded reply; null means no handler answered. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** A null handler unregisters the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
