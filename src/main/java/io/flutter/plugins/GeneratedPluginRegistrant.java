/*
 * Adds four plugins to the engine's plugin registry in a fixed order: exif rotation, geolocator,
 * share and webview. Each add sits in its own try block, so a plugin whose construction or
 * registration throws an Exception is logged under TAG and skipped, while the plugins after it are
 * still added.
 */
package io.flutter.plugins;

import android.util.Log;

import com.baseflow.geolocator.GeolocatorPlugin;

import dev.fluttercommunity.plus.share.SharePlusPlugin;

import embedding.FlutterEngine;

import flutter.exifrotation.FlutterExifRotationPlugin;

import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin;

/** The plugin registrant that the Flutter tool generates for the app: adds each plugin to the engine. */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        // An Exception here is only logged and not rethrown, so a caller of registerWith cannot
        // tell from it that a plugin is missing.
        try {
            flutterEngine.getPlugins().add(new FlutterExifRotationPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin flutter_exif_rotation, flutter.exifrotation.FlutterExifRotationPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new GeolocatorPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin geolocator_android, com.baseflow.geolocator.GeolocatorPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new SharePlusPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin share_plus, dev.fluttercommunity.plus.share.SharePlusPlugin", e);
        }
        try {
            // Being last, a failure here affects no other plugin.
            flutterEngine.getPlugins().add(new WebViewFlutterPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin webview_flutter_android, io.flutter.plugins.webviewflutter.WebViewFlutterPlugin", e);
        }
    }
}
