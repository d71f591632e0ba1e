/*
 * Entry point that runs its one test under Robolectric through JUnitCore. It prints failure traces
 * and exits with 0 on success and 1 otherwise. The test builds MainActivity through setup() and
 * prints the activity's component name, every channel its Flutter engine's Dart executor has, and
 * every registered plugin class.
 */
package com.selrivan.brivanna;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** Starts the program: MainActivity under Robolectric, then prints the channels and plugins it serves. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLauncher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(MainActivityLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        // setup() takes the activity through its start-up callbacks, so the engine's channels and
        // plugins are in place before they are listed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity started: " + activity.getComponentName().flattenToShortString());
        for (String channel : activity.getFlutterEngine().getDartExecutor().getChannels()) {
            System.out.println("channel: " + channel);
        }
        for (FlutterPlugin plugin : activity.getFlutterEngine().getPlugins().getAll()) {
            System.out.println("plugin: " + plugin.getClass().getName());
        }
    }
}
