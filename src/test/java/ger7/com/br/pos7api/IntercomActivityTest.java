/*
 * Drives IntercomActivity, the relay between a requesting activity and the provider's
 * ProviderActivity. A host activity hands a JSON request to the ProviderConnector singleton, and
 * the relay is built from the intent the host then started. The relay starts the provider for a
 * result, and the provider's outcome reaches the callback as a JSON string. The tests cover
 * approval, a cancelled provider that ends with code 4 and is never restarted, and a provider that
 * cannot be started, which ends with code 3.
 */
package ger7.com.br.pos7api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app2app.ProviderConnector;
import br.com.ger7.pos7.ProviderApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IntercomActivityTest {
    /**
     * JUnit makes a new instance for every test, so this list of callback answers starts empty
     * each time.
     */
    private final List<String> answers = new ArrayList<>();

    private IntercomActivity send(JSONObject request) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProviderConnector.getInstance().send(host, request, answers::add);
        // The relay is created from the intent the host launched, which stands in for the system
        // starting it.
        return Robolectric.buildActivity(IntercomActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void providerAnswerIsHandedToTheWaitingRequest() throws Exception {
        IntercomActivity relay = send(new JSONObject().put("Action", "Payment").put("id", "7").put("amount", "10.00"));
        ShadowActivity.IntentForResult started = shadowOf(relay).getNextStartedActivityForResult();
        assertEquals("br.com.ger7.pos7.ProviderActivity", started.intent.getComponent().getClassName());
        // REQ_ID ties the provider's launch to the connector's current request.
        assertEquals(ProviderConnector.getInstance().requestId, started.intent.getIntExtra("REQ_ID", -1));

        // ProviderApp.resultData builds the provider's reply from the pending request, so the
        // answer echoes its amount next to the APPROVED status.
        shadowOf(relay).receiveResult(started.intent, Activity.RESULT_OK, ProviderApp.resultData(ProviderConnector.getInstance().request));
        JSONObject answer = new JSONObject(answers.get(0));
        assertEquals("APPROVED", answer.getString("Status"));
        assertEquals("10.00", answer.getString("amount"));
        assertTrue(relay.isFinishing());
    }

    @Test
    public void providerIsStartedOnceAndItsCancelEndsTheRequestWithError4() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProviderConnector.getInstance().send(host, new JSONObject().put("Action", "Status"), answers::add);
        Intent relayIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<IntercomActivity> controller = Robolectric.buildActivity(IntercomActivity.class, relayIntent).setup();
        ShadowActivity relay = shadowOf(controller.get());
        ShadowActivity.IntentForResult started = relay.getNextStartedActivityForResult();
        // A pause and resume round must not start the provider a second time while it is still
        // pending.
        controller.pause().resume();
        assertNull(relay.getNextStartedActivityForResult());

        // A cancel with no data ends the request as ERROR code 4, and the following resume still
        // starts nothing.
        relay.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        controller.pause().resume();
        assertNull(relay.getNextStartedActivityForResult());
        JSONObject answer = new JSONObject(answers.get(0));
        assertEquals("ERROR", answer.getString("Status"));
        assertEquals(4, answer.getInt("Code"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void missingProviderAppReportsError3() throws Exception {
        // With checkActivities on, starting an activity that no installed package declares fails,
        // so the relay cannot reach the provider and reports code 3.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntercomActivity relay = send(new JSONObject().put("Action", "Status"));
        JSONObject answer = new JSONObject(answers.get(0));
        assertEquals("ERROR", answer.getString("Status"));
        assertEquals(3, answer.getInt("Code"));
        assertTrue(relay.isFinishing());
    }
}
