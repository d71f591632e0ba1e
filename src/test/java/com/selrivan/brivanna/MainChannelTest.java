/*
 * Tests MainActivity's own channel, played from the Dart side on a fresh activity for each test.
 * payment and configTap build a request in ProviderConnector and start the IntercomActivity relay;
 * their reply stays open until providerAnswers plays the provider app, and it arrives as a JSON
 * string. The other tests cover init's session state, the provider presence check, the one-second
 * secure environment reply, developer mode, and unknown methods.
 */
package com.selrivan.brivanna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import app2app.App2AppManager;
import app2app.ProviderConnector;

import br.com.ger7.pos7.ProviderApp;

import ger7.com.br.pos7api.IntercomActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import session.SessionState;

/** MainActivity's own channel, played from the Dart side; the POS7 provider answers through IntercomActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainChannelTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private DartSide call(String method, Object arguments) {
        return DartSide.call(activity.getFlutterEngine(), MainActivity.CHANNEL, method, arguments);
    }

    /** The relay the channel started answers with what the provider app returns for the pending request. */
    private void providerAnswers() throws Exception {
        // The relay is the last activity MainActivity started.
        Intent relayIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntercomActivity.class.getName(), relayIntent.getComponent().getClassName());
        IntercomActivity relay = Robolectric.buildActivity(IntercomActivity.class, relayIntent).setup().get();
        // The relay in turn starts the provider app for result.
        ShadowActivity.IntentForResult started = shadowOf(relay).getNextStartedActivityForResult();
        // ProviderApp.resultData builds the provider's answer from the pending request, and idling
        // the looper delivers the reply.
        shadowOf(relay).receiveResult(started.intent, Activity.RESULT_OK, ProviderApp.resultData(ProviderConnector.getInstance().request));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paymentIsSentToTheTerminalAndItsAnswerReplied() throws Exception {
        Map<String, Object> payment = new HashMap<>();
        payment.put("idtransacao", "T-17");
        payment.put("valor", "25.50");
        payment.put("forma", 2);
        payment.put("parcelas", 3);
        DartSide reply = call("payment", payment);
        // Nothing is replied until the provider answers.
        assertEquals(0, reply.replies);

        JSONObject request = ProviderConnector.getInstance().request;
        // The request maps idtransacao to id and forma 2 to product "2", and marks a payment as
        // type "1".
        assertEquals("T-17", request.getString("id"));
        assertEquals("2", request.getString("product"));
        assertEquals("1", request.getString("type"));
        providerAnswers();
        // The answer carries Status APPROVED and returns valor as amount and parcelas 3 as
        // installments "3".
        JSONObject answer = new JSONObject((String) reply.value);
        assertEquals("APPROVED", answer.getString("Status"));
        assertEquals("25.50", answer.getString("amount"));
        assertEquals("3", answer.getString("installments"));
    }

    @Test
    public void configTapSendsTheDocumentAndLogicalNumberAsType3() throws Exception {
        Map<String, Object> config = new HashMap<>();
        config.put("documento", "12345678000199");
        DartSide reply = call("configTap", config);
        assertEquals("3", ProviderConnector.getInstance().request.getString("type"));
        // The request id for configTap is generated as exactly 12 digits.
        assertTrue(ProviderConnector.getInstance().request.getString("id").matches("\\d{12}"));
        providerAnswers();
        // without numLogico the terminal refuses the configuration
        assertEquals("ERROR", new JSONObject((String) reply.value).getString("Status"));
    }

    @Test
    public void initRepliesOnceTheSessionStarted() {
        // keyAgreed is set first so the test can show that init resets it to false.
        SessionState.getInstance().keyAgreed = true;
        DartSide reply = call("init", null);
        assertEquals(Boolean.TRUE, reply.value);
        // After init the session state holds this activity and the App2AppManager singleton, and
        // the activity has a session starter.
        assertSame(activity, SessionState.getInstance().activity);
        assertSame(App2AppManager.getInstance(), SessionState.getInstance().appManager);
        assertFalse(SessionState.getInstance().keyAgreed);
        assertNotNull(activity.sessionStarter);
    }

    @Test
    public void getPermissionsTellsWhetherTheProviderAppIsThere() {
        // false until an activity of the provider package is registered with the package manager.
        assertEquals(Boolean.FALSE, call("getPermissions", null).value);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(
                new ComponentName(App2AppManager.PROVIDER_PACKAGE, "br.com.ger7.pos7.ProviderActivity"));
        assertEquals(Boolean.TRUE, call("getPermissions", null).value);
    }

    @Test
    public void startSecureEnvironmentInstallsTheTaOnceAndRepliesFalseAfterASecond() {
        DartSide reply = call("startSecureEnvironment", null);
        // There is no immediate reply. Advancing the looper clock by one second releases the false
        // answer.
        assertEquals(0, reply.replies);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Boolean.FALSE, reply.value);
        // The secure_environment preferences hold ta_version under ta_key; the default 0 is read
        // when nothing was stored.
        String key = activity.getString(R.string.ta_key);
        assertEquals(Integer.parseInt(activity.getString(R.string.ta_version)),
                activity.getSharedPreferences("secure_environment", Context.MODE_PRIVATE).getInt(key, 0));
    }

    @Test
    public void developerModeIsReadFromTheSecureSettings() {
        // Developer mode reads false until DEVELOPMENT_SETTINGS_ENABLED is set to 1.
        assertEquals(Boolean.FALSE, call("verificaModoDev", null).value);
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 1);
        assertEquals(Boolean.TRUE, call("verificaModoDev", null).value);
    }

    @Test
    public void checkSafeEnvironmentIsFalseAndUnknownMethodsAreNotImplemented() {
        assertEquals(Boolean.FALSE, call("checkSafeEnvironment", null).value);
        // refund is not a method of the channel, so the call ends in notImplemented.
        assertTrue(call("refund", null).notImplemented);
    }
}
