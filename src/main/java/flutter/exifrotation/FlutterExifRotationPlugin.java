/*
 * Registers a method channel named "flutter_exif_rotation" when attached to the engine and hands
 * each incoming call, with its reply object and this plugin, to a PluginCallTask run on a shared
 * background executor. The application context is stored on attach and cleared to null on detach,
 * so it is only set while the plugin is attached.
 */
package flutter.exifrotation;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;


import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.MethodChannel;

import android.content.Context;

import app.metrics.storage.PluginCallTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FlutterExifRotationPlugin implements FlutterPlugin, MethodCallHandler {

    public static final ExecutorService executor;
    public Context context;

    static {
        // One single-thread executor is held in a static field and shared by every plugin
        // instance, so tasks run one at a time in arrival order, off the thread that delivered the
        // call.
        ExecutorService newExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newExecutor, "newSingleThreadExecutor()");
        executor = newExecutor;
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        context = binding.applicationContext;
        new MethodChannel(binding.binaryMessenger, "flutter_exif_rotation").setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        context = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        PluginCallTask task = new PluginCallTask(call, this, result);
        executor.execute(task);
    }
}
