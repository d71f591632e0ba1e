package app2app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import ger7.com.br.pos7api.IntercomActivity;

/**
 * The pending request to the POS7 provider app. IntercomActivity starts the provider for
 * requestId, which reads {@link #request}; its answer or error goes to the waiting listener.
 */
public final class ProviderConnector {
    public interface Listener {
        void onResponse(String json) throws JSONException;
    }

    private static ProviderConnector instance;

    public int requestId;
    public Object providerPackage = App2AppManager.PROVIDER_PACKAGE;
    public Object appId;
    public JSONObject request;
    private Listener listener;

    public static synchronized ProviderConnector getInstance() {
        if (instance == null) {
            instance = new ProviderConnector();
        }
        return instance;
    }

    public synchronized void send(Context context, JSONObject request, Listener listener) {
        if (request == null) {
            throw new IllegalArgumentException("No request");
        }
        requestId++;
        this.request = request;
        this.appId = request.optString("appid", context.getPackageName());
        this.listener = listener;
        context.startActivity(new Intent(context, IntercomActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void handleResponse(Activity activity, String json, int requestCode) {
        deliver(json, requestCode);
        activity.finish();
    }

    /** Error 3: the provider app is missing; 4: the call failed. */
    public void reportError(Activity activity, int code, int requestCode) {
        handleResponse(activity, json("Status", "ERROR", "Code", code,
                "Message", code == 3 ? "Provider app not found" : "Provider call failed"), requestCode);
    }

    public void cancel() {
        deliver(json("Action", "Cancel", "Status", "CANCELED"), requestId);
    }

    private void deliver(String json, int requestCode) {
        Listener waiting;
        synchronized (this) {
            if (requestCode != requestId || listener == null) {
                return;
            }
            waiting = listener;
            listener = null;
            request = null;
        }
        try {
            waiting.onResponse(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
