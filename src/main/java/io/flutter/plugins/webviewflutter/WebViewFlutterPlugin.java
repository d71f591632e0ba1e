/*
 * Binds the webview plugin to one Flutter engine. On attach it builds the registrar from the
 * engine's messenger, context and assets, opens one BasicMessageChannel per pigeon method under
 * the shared prefix, and sets up a MessengerApi with the registrar's instance manager. The opened
 * channels are kept in a list so detach can unhook every handler; detach then sets up the
 * MessengerApi with null, clears the instance manager and drops the registrar. getRegistrar
 * returns null before attach and after detach.
 */
package io.flutter.plugins.webviewflutter;

import app.clicks.CallbackDispatcher;
import app.messaging.BinaryMessengerHandle;
import app.pigeon.PigeonChannelHandler;
import app.sharing.GaltalorSharePlugin;
import app.webview.MessengerApi;
import app.webview.PluginHost;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;
import messaging.MessageHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import webview.ClientProxyApi;
import webview.InstanceManager;
import webview.PigeonCodec;
import webview.WebStorageProxyApi;

/**
 * The webview_flutter_android plugin: a registrar (GaltalorSharePlugin variant 9) and the pigeon
 * host channels that the app's handlers answer (PigeonChannelHandler by id, CallbackDispatcher by kind).
 */
public final class WebViewFlutterPlugin implements FlutterPlugin {
    private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.";

    private GaltalorSharePlugin registrar;
    /**
     * Holds each channel that setUp opens, so onDetachedFromEngine can remove their handlers.
     */
    private final List<BasicMessageChannel<Object>> channels = new ArrayList<>();

    public GaltalorSharePlugin getRegistrar() {
        return registrar;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // The registrar must exist before any setUp call, because setUp reads its context and
        // builds each channel's codec from it.
        registrar = new GaltalorSharePlugin(binding.binaryMessenger, binding.applicationContext, new PluginHost(binding.applicationContext.getAssets()));
        ClientProxyApi clientApi = new ClientProxyApi(registrar);
        setUp("AndroidMessage.sendToTarget", new PigeonChannelHandler(13));
        setUp("CustomViewCallback.onCustomViewHidden", new PigeonChannelHandler(18));
        setUp("GeolocationPermissionsCallback.invoke", new PigeonChannelHandler(23));
        setUp("PermissionRequest.grant", new PigeonChannelHandler(27));
        setUp("PermissionRequest.deny", new PigeonChannelHandler(28));
        setUp("DownloadListener.pigeon_defaultConstructor", new CallbackDispatcher(5, clientApi));
        setUp("JavaScriptChannel.pigeon_defaultConstructor", new CallbackDispatcher(6, clientApi));
        setUp("SslError.hasError", new CallbackDispatcher(7, null));
        setUp("WebStorage.instance", new CallbackDispatcher(8, new WebStorageProxyApi(registrar)));
        new MessengerApi(binding.binaryMessenger).setUp((InstanceManager) registrar.getInstanceManager());
    }

    /**
     * The channel name is PREFIX plus method, for example
     * dev.flutter.pigeon.webview_flutter_android.SslError.hasError, and the messenger is
     * registrar.context cast to BinaryMessengerHandle.
     */
    private void setUp(String method, MessageHandler handler) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>((BinaryMessengerHandle) registrar.context, PREFIX + method, new PigeonCodec(registrar));
        channel.setMessageHandler(handler);
        channels.add(channel);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Handlers are unset before the list is cleared, while the channels can still be reached.
        for (BasicMessageChannel<Object> channel : channels) {
            channel.setMessageHandler(null);
        }
        channels.clear();
        new MessengerApi(binding.binaryMessenger).setUp(null);
        ((InstanceManager) registrar.getInstanceManager()).clear();
        registrar = null;
    }
}
