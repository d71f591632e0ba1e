package app2app;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

import session.SessionState;

/** The app-to-app session with the POS7 app: its token and package, responses sent back to it, and payments relayed to its provider. */
public final class App2AppManager {
    public static final String PROVIDER_PACKAGE = "br.com.ger7.pos7";
    private static App2AppManager instance;

    public Object token;
    public Object packageName = PROVIDER_PACKAGE;

    public static synchronized App2AppManager getInstance() {
        if (instance == null) {
            instance = new App2AppManager();
            byte[] random = new byte[16];
            new SecureRandom().nextBytes(random);
            StringBuilder hex = new StringBuilder();
            for (byte b : random) {
                hex.append(String.format("%02x", b));
            }
            instance.token = hex.toString();
        }
        return instance;
    }

    /** Sends a response to the peer app as a broadcast with the given action. */
    public void sendResponse(String action, JSONObject response) {
        Context context = SessionState.getInstance().activity;
        context.sendBroadcast(new Intent(action)
                .setPackage((String) packageName)
                .putExtra("token", (String) token)
                .putExtra("jsonResp", response.toString()));
    }

    /** Relays a request (a payment, a cancel) to the provider; its answer goes back to the peer under the answer's action. */
    public void startPayment(JSONObject request) {
        ProviderConnector.getInstance().send(SessionState.getInstance().activity, request, answer -> {
            JSONObject json = new JSONObject(answer);
            sendResponse(json.optString("Action", "Payment"), json);
        });
    }

    /** Asks the provider to cancel, through the same relay; its answer goes back to the peer. */
    public void cancel() throws JSONException {
        startPayment(new JSONObject().put("Action", "Cancel"));
    }
}
