/*
 * Exposes the share feature to Dart over the dev.fluttercommunity.plus/share method channel.
 * Engine attachment creates a ShareResultManager and a GaltalorSharePlugin that holds it, then
 * routes channel calls to that plugin through ChannelHandler. Activity attachment registers the
 * same manager on the activity binding and hands the plugin the current activity. Detaching undoes
 * each step.
 */
package dev.fluttercommunity.plus.share;

import app.share.ShareResultManager;
import app.sharing.GaltalorSharePlugin;
import app.webview.ChannelHandler;

import binding.ActivityBinding;

import io.flutter.plugin.common.MethodChannel;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

/** The share_plus plugin: the Share role of GaltalorSharePlugin behind its channel, bound to the activity for chooser results. */
public final class SharePlusPlugin implements FlutterPlugin, ActivityAware {
    public static final String CHANNEL = "dev.fluttercommunity.plus/share";

    /**
     * The manager is created on engine attachment and registered on the activity binding, so this
     * same instance must still be here when onDetachedFromActivity removes it.
     */
    private ShareResultManager manager;
    private GaltalorSharePlugin share;
    private MethodChannel channel;
    private ActivityBinding activityBinding;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        manager = new ShareResultManager();
        share = new GaltalorSharePlugin(binding.applicationContext, manager);
        channel = new MethodChannel(binding.binaryMessenger, CHANNEL);
        channel.setMethodCallHandler(new ChannelHandler(share));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        share = null;
        manager = null;
    }

    @Override
    public void onAttachedToActivity(ActivityBinding binding) {
        activityBinding = binding;
        binding.addListener(manager);
        // This relies on onAttachedToEngine having run first, since share is created there.
        share.binding = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        // The saved binding and manager from attachment are used here, and after removal activity
        // results no longer reach the manager.
        activityBinding.removeListener(manager);
        activityBinding = null;
        share.binding = null;
    }
}
