// Stand-in for io.flutter.plugin.common.MessageCodec (Flutter embedding, not available here).
package messaging;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
