/*
 * A single test that builds MainActivity. It checks that the engine has the main channel and the
 * four plugin channels, that exactly 4 plugins are registered, and that verificaAndroidID answers
 * with the ANDROID_ID value just written to the secure settings.
 */
package com.selrivan.brivanna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity registers its channel and the plugins, and answers through the channel. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsAndAnswersVerificaAndroidID() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // containsAll only requires these five names, so the engine may have other channels as
        // well.
        assertTrue(activity.getFlutterEngine().getDartExecutor().getChannels().containsAll(Arrays.asList(
                MainActivity.CHANNEL, "flutter_exif_rotation", "flutter.baseflow.com/geolocator_android",
                "dev.fluttercommunity.plus/share", "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.pigeon_defaultConstructor")));
        assertEquals(4, activity.getFlutterEngine().getPlugins().getAll().size());

        // The value is written after start-up, so the answer shows the setting is read when the
        // method is called.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718",
                DartSide.call(activity.getFlutterEngine(), MainActivity.CHANNEL, "verificaAndroidID", null).value);
    }
}
