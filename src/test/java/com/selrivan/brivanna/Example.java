/*
 * Runnable walkthrough of the SDK and of MainActivity's channel, written as a JUnit test. main
 * runs it through JUnitCore, prints failure traces, and exits with 0 on success and 1 otherwise.
 * run initializes the SDK against a local server and polls for authentication. It then starts the
 * liveness flow from a host activity, pages through the tutorial if one opens, and builds the
 * capture screen. After that it sets ANDROID_ID, calls three MainActivity channel methods, and
 * plays the POS7 provider through the IntercomActivity relay. Each step prints what it saw.
 */
package com.selrivan.brivanna;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import app.documents.AuthStatus;
import app.documents.RemoteConfigState;
import app.documents.TutorialBinding;
import app.host.ActivityBinding;
import app.logging.LogLevel;
import app.session.SessionConfig;
import app.sharing.CapturePlugin;
import app.sharing.GaltalorSharePlugin;

import app2app.ProviderConnector;

import br.com.ger7.pos7.ProviderApp;

import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity;

import ger7.com.br.pos7api.IntercomActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import sdkserver.LocalSdkServer;

/**
 * The README's example: plays the SDK's caller (initialize, then the liveness flow from a host
 * activity, following the screens it opens) and the Dart side of MainActivity's channel.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Example.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        LocalSdkServer server = new LocalSdkServer().start().pointSdkHere();
        Application app = RuntimeEnvironment.getApplication();
        GaltalorSharePlugin.getInstance().initialize(app, "example-auth-key", LogLevel.NONE);
        // Polls for up to 10,000 ms, idling the main looper every 20 ms so initialization's posted
        // callbacks can run. Timing out does not fail the test; it only prints the status it
        // reached.
        for (long end = System.currentTimeMillis() + 10_000;
                RemoteConfigState.authStatus != AuthStatus.AUTHENTICATED && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("initialize: " + RemoteConfigState.authStatus);

        ActivityBinding host = Robolectric.buildActivity(ActivityBinding.class).setup().get();
        // The camera permission is granted before the flow starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        new CapturePlugin("tx-example", new SessionConfig("client", "secret", "br", "workflow", "Example", "1.0"))
                .startLiveness(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        System.out.println("started: " + started.intent.getComponent().getShortClassName() + " (request " + started.requestCode + ")");
        // The first screen may or may not be the tutorial. Only when it is does the walkthrough
        // page through it and read the activity it starts next.
        if (started.intent.getComponent().getClassName().equals(TutorialActivity.class.getName())) {
            TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, started.intent).setup().get();
            TutorialBinding binding = (TutorialBinding) tutorial.getBinding();
            int pages = binding.viewPager.getAdapter().getItemCount();
            System.out.println("showing: " + binding.titleView.getText() + ", " + pages + " tutorial pages");
            // One click per page: with 3 pages the button is pressed 3 times, and the screen the
            // tutorial then starts for result is read below.
            for (int page = 0; page < pages; page++) {
                binding.button.performClick();
            }
            started = shadowOf(tutorial).getNextStartedActivityForResult();
            System.out.println("started: " + started.intent.getComponent().getShortClassName() + " (request " + started.requestCode + ")");
        }
        // The next screen is built from whatever class the intent names, loaded by reflection.
        Activity capture = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class),
                started.intent).setup().get();
        System.out.println("showing: " + capture.getLocalClassName());
        server.stop();

        // the device's own id, which a real device always has
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("verificaAndroidID -> " + DartSide.call(main.getFlutterEngine(), MainActivity.CHANNEL, "verificaAndroidID", null).value);
        System.out.println("verificaModoDev -> " + DartSide.call(main.getFlutterEngine(), MainActivity.CHANNEL, "verificaModoDev", null).value);
        Map<String, Object> config = new HashMap<>();
        config.put("documento", "12345678000199");
        config.put("numLogico", "40012345");
        // Unlike the configTap test in MainChannelTest, this config includes numLogico. The reply
        // comes only after the provider answers.
        DartSide reply = DartSide.call(main.getFlutterEngine(), MainActivity.CHANNEL, "configTap", config);
        Intent relayIntent = shadowOf(main).getNextStartedActivity();
        System.out.println("started: " + relayIntent.getComponent().getShortClassName());
        IntercomActivity relay = Robolectric.buildActivity(IntercomActivity.class, relayIntent).setup().get();
        ShadowActivity.IntentForResult terminal = shadowOf(relay).getNextStartedActivityForResult();
        // The relay receives RESULT_OK with data ProviderApp builds from the request
        // ProviderConnector holds. Idling the looper then delivers the configTap reply.
        shadowOf(relay).receiveResult(terminal.intent, Activity.RESULT_OK, ProviderApp.resultData(ProviderConnector.getInstance().request));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("configTap -> " + reply.value);
    }
}
