package transport;

import android.app.Activity;

import app2app.App2AppManager;
import app2app.ProviderConnector;

import ger7.com.br.pos7api.Intercom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/** The POS7 terminal client: each call sends one request to the provider app and hands its JSON answer to the callback. */
public class TerminalClient {
    private final Activity activity;

    public TerminalClient(Activity activity) {
        this.activity = activity;
    }

    /** Binds to the terminal session; with a callback it also runs the key agreement. */
    public void bind(Function1<Object, Unit> callback) {
        App2AppManager manager = App2AppManager.getInstance();
        if (callback != null) {
            send(request("Action", "Key_Agreement", "token", (String) manager.token), callback);
        }
    }

    /** Asks the terminal for its status. */
    public void initialize(Function1<Object, Unit> callback) {
        send(request("Action", "Status"), callback);
    }

    public void execute(app2app.PaymentParams params, Function1<Object, Unit> callback) {
        send(Intercom.buildPaymentJson(params, activity.getPackageName()), callback);
    }

    private JSONObject request(String... keysAndValues) {
        try {
            JSONObject json = new JSONObject().put("appid", activity.getPackageName());
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put(keysAndValues[i], keysAndValues[i + 1]);
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void send(JSONObject request, Function1<Object, Unit> callback) {
        ProviderConnector.getInstance().send(activity, request, callback::invoke);
    }
}
