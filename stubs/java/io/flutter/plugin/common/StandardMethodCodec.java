// Stand-in for io.flutter.plugin.common.StandardMethodCodec (Flutter embedding, not available here).
package io.flutter.plugin.common;

import io.flutter.plugin.common.MethodChannel.Result;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A call is the method name then the arguments; a reply envelope is 0 + value on success, or
 * 1 + code, message, details on error. Values use the message codec given.
 */
public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);

    private final StandardMessageCodec codec;

    public StandardMethodCodec(StandardMessageCodec messageCodec) {
        this.codec = messageCodec;
    }

    public ByteBuffer encodeMethodCall(MethodCall call) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        codec.writeValue(stream, call.method);
        codec.writeValue(stream, call.arguments);
        return StandardMessageCodec.toBuffer(stream);
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = codec.readValue(message);
        Object arguments = codec.readValue(message);
        if (method instanceof String && !message.hasRemaining()) {
            return new MethodCall((String) method, arguments);
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0);
        codec.writeValue(stream, result);
        return StandardMessageCodec.toBuffer(stream);
    }

    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(1);
        codec.writeValue(stream, errorCode);
        codec.writeValue(stream, errorMessage);
        // Flutter's codec writes a Throwable given as errorDetails as its stack trace string; here
        // it goes to writeValue unchanged, which rejects it with IllegalArgumentException.
        codec.writeValue(stream, errorDetails);
        return StandardMessageCodec.toBuffer(stream);
    }

    /** Hands a reply envelope to the callback; a null envelope means no handler implemented the method. */
    public void decodeEnvelope(ByteBuffer envelope, Result callback) {
        // Flutter's decodeEnvelope returns the success value and throws FlutterException for an
        // error envelope; this one passes both outcomes to the callback instead.
        if (envelope == null) {
            callback.notImplemented();
            return;
        }
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        byte flag = envelope.get();
        if (flag == 0) {
            Object result = codec.readValue(envelope);
            if (!envelope.hasRemaining()) {
                callback.success(result);
                return;
            }
        } else if (flag == 1) {
            Object code = codec.readValue(envelope);
            Object message = codec.readValue(envelope);
            Object details = codec.readValue(envelope);
            if (code instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
                callback.error((String) code, (String) message, details);
                return;
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }
}
