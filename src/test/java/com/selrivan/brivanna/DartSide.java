/*
 * Plays the Dart side of a method channel in tests. call() sends a method on the engine's binary
 * messenger with this object as the Result. It then idles the main looper, so replies posted
 * during the call are already recorded on return. Replies given later land on the same object. The
 * fields keep the last answer of each kind.
 */
package com.selrivan.brivanna;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.Result;

import embedding.FlutterEngine;

/** Plays the Dart side in tests: calls a method on one of the engine's channels and keeps the reply. */
public final class DartSide implements Result {
    public Object value;
    public String errorCode;
    public String errorMessage;
    public boolean notImplemented;
    /**
     * Counts every answer of any kind, so a test can tell "no answer yet" (0) from a duplicate
     * answer (more than 1).
     */
    public int replies;

    public static DartSide call(FlutterEngine engine, String channel, String method, Object arguments) {
        DartSide reply = new DartSide();
        new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), channel).invokeMethod(method, arguments, reply);
        // Only work already queued on the main looper runs here. A reply that waits for a later
        // event arrives after call() has returned.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    @Override
    public void success(Object result) {
        value = result;
        replies++;
    }

    @Override
    public void error(String code, String message, Object details) {
        errorCode = code;
        errorMessage = message;
        replies++;
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
        replies++;
    }
}
