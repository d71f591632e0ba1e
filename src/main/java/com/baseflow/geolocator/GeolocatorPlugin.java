/*
 * Connects the geolocator method channel to one IntegrityLocationHandler and fills its slots as
 * the Flutter engine and the activity come and go. onAttachedToEngine builds the handler, so it
 * must run before onAttachedToActivity, which writes the handler's host. Leaving the activity
 * removes the permission listener and clears both references to the activity. Leaving the engine
 * unhooks the channel and stops every location update.
 */
package com.baseflow.geolocator;

import app.integrity.IntegrityLocationHandler;

import binding.ActivityBinding;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import location.GeolocationManager;

import permission.PermissionManager;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

/**
 * The geolocator_android plugin: its channel handler is an IntegrityLocationHandler whose slots
 * hold the permission manager (core), the location client manager (manager), the pending
 * current-position requests by id (registry), the context (source) and the activity (host).
 */
public final class GeolocatorPlugin implements FlutterPlugin, ActivityAware {
    public static final String CHANNEL = "flutter.baseflow.com/geolocator_android";

    /**
     * Both managers live as long as the plugin and are reused on every attach; only the handler
     * and its pending map are created again for each engine attach.
     */
    private final PermissionManager permissionManager = new PermissionManager();
    private final GeolocationManager geolocationManager = new GeolocationManager();
    private IntegrityLocationHandler handler;
    private MethodChannel channel;
    private ActivityBinding activityBinding;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        handler = new IntegrityLocationHandler();
        handler.core = permissionManager;
        handler.manager = geolocationManager;
        // Each engine attach starts an empty pending map; PositionCallback removes an entry only
        // while it still maps to that request's own client.
        handler.registry = new HashMap<String, Object>();
        handler.source = binding.applicationContext;
        channel = new MethodChannel(binding.binaryMessenger, CHANNEL);
        channel.setMethodCallHandler(handler);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        geolocationManager.stopAll();
        handler.source = null;
    }

    @Override
    public void onAttachedToActivity(ActivityBinding binding) {
        activityBinding = binding;
        // The permission manager hears the activity binding's callbacks only between this call and
        // the matching removal on detach.
        binding.addCancelListener(permissionManager);
        handler.host = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding.removeCancelListener(permissionManager);
        activityBinding = null;
        handler.host = null;
        permissionManager.activity = null;
    }
}
