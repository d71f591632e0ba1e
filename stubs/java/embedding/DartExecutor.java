// Stand-in for io.flutter.embedding.engine.dart.DartExecutor / DartMessenger: the engine's binary messenger.
package embedding;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import app.messaging.BinaryMessengerHandle;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each message to the handler registered under its channel name, on the main thread (at
 * once when the sender is on it, else posted). The reply goes to the sender's callback on the
 * thread that replies; a channel without a handler replies null. Both sides share this
 * messenger: platform handlers and a Dart side played by a test register here alike.
 */
public final class DartExecutor implements BinaryMessengerHandle {
    private static final String TAG = "DartMessenger";

    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BinaryMessengerHandle getBinaryMessenger() {
        return this;
    }

    /** Names of the channels that have a handler, sorted. */
    public Set<String> getChannels() {
        return new TreeSet<>(handlers.keySet());
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(channel, message, callback);
        } else {
            mainHandler.post(() -> deliver(channel, message, callback));
        }
    }

    private void deliver(String channel, ByteBuffer message, BinaryReply callback) {
        OnceReply reply = new OnceReply(channel, callback);
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        try {
            handler.onMessage(message, reply);
        } catch (Exception e) {
            Log.e(TAG, "Uncaught exception in binary message listener of " + channel, e);
            if (!reply.done.get()) {
                reply.reply(null);
            }
        }
    }

    /** A message may be answered once; a second answer is an error, as in the engine. */
    private static final class OnceReply implements BinaryReply {
        final AtomicBoolean done = new AtomicBoolean();
        private final String channel;
        private final BinaryReply callback;

        OnceReply(String channel, BinaryReply callback) {
            this.channel = channel;
            this.callback = callback;
        }

        @Override
        public void reply(ByteBuffer reply) {
            if (done.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted on channel " + channel);
            }
            if (callback != null) {
                if (reply != null) {
                    reply.rewind();
                }
                callback.reply(reply);
            }
        }
    }
}
