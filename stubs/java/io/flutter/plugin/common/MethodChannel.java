// Stand-in for io.flutter.plugin.common.MethodChannel (Flutter embedding, not available here).
package io.flutter.plugin.common;

import android.util.Log;
import app.messaging.BinaryMessengerHandle;
import app.plugin.ResultReply;
import java.nio.ByteBuffer;

/**
 * Method calls (name + arguments) over a binary messenger. The handler side gets each call as a
 * MethodCall and a ResultReply; the sending side (the Dart side, or a test playing it) calls
 * invokeMethod and gets the handler's answer in its Result.
 */
public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public final BinaryMessengerHandle messenger;
    public final String name;
    public final StandardMethodCodec codec;

    public MethodChannel(BinaryMessengerHandle messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE);
    }

    public MethodChannel(BinaryMessengerHandle messenger, String name, StandardMethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** Sends the call to the handler registered under this channel's name; no handler answers notImplemented. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)),
                callback == null ? null : reply -> {
                    try {
                        codec.decodeEnvelope(reply, callback);
                    } catch (RuntimeException e) {
                        Log.e("MethodChannel#" + name, "Failed to handle method call result", e);
                    }
                });
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            IncomingResult result = new IncomingResult(reply);
            try {
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                result.error("error", e.getMessage(), Log.getStackTraceString(e));
            }
        });
    }

    /** The one result object a handler gets: it is every result name the code casts to (ResultReply and ReplyResult). */
    private final class IncomingResult implements ResultReply {
        private final BinaryMessengerHandle.BinaryReply reply;

        IncomingResult(BinaryMessengerHandle.BinaryReply reply) {
            this.reply = reply;
        }

        @Override
        public void success(Object result) {
            reply.reply(codec.encodeSuccessEnvelope(result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
        }

        @Override
        public void notImplemented() {
            reply.reply((ByteBuffer) null);
        }
    }
}
