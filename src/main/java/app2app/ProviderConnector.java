/*
 * One pending request is kept at a time, together with a listener for each request number. send
 * increments requestId, stores the request and its appId, registers the listener and starts
 * IntercomActivity. The activity reports back through handleResponse or reportError; both go
 * through deliver, which looks up the listener by requestCode, and the activity is finished
 * afterwards. The shared map and fields are guarded by this object's lock.
 */
package app2app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import ger7.com.br.pos7api.IntercomActivity;

/**
 * The requests to the POS7 provider app. IntercomActivity starts the provider for requestId,
 * which reads {@link #request}; each answer or error goes to the listener of its request.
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
    private final Map<Integer, Listener> listeners = new HashMap<>();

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
        // requestId starts at 0, so the first request is number 1. request keeps only the latest
        // request, while earlier listeners stay in the map under their own numbers.
        requestId++;
        this.request = request;
        // When the request has no "appid" entry, the caller's package name is used.
        this.appId = request.optString("appid", context.getPackageName());
        listeners.put(requestId, listener);
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start the activity.
        context.startActivity(new Intent(context, IntercomActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void handleResponse(Activity activity, String json, int requestCode) {
        deliver(json, requestCode);
        activity.finish();
    }

    /** Error 3: the provider app is missing; 4: the call failed. */
    public void reportError(Activity activity, int code, int requestCode) {
        // For example, code 3 gives {"Status":"ERROR","Code":3,"Message":"Provider app not
        // found"}. Every other code gets the generic message.
        handleResponse(activity, json("Status", "ERROR", "Code", code,
                "Message", code == 3 ? "Provider app not found" : "Provider call failed"), requestCode);
    }

    /** A listener that throws stays, so that the error reported next still reaches it. */
    private void deliver(String json, int requestCode) {
        Listener waiting;
        // The listener is looked up under the lock but called outside it, so other threads calling
        // send are not held up by a slow listener.
        synchronized (this) {
            waiting = listeners.get(requestCode);
        }
        // A requestCode that is unknown or already answered is ignored.
        if (waiting == null) {
            return;
        }
        try {
            waiting.onResponse(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        synchronized (this) {
            listeners.remove(requestCode);
            // request is cleared only when the answered request is the latest one, so an answer to
            // an older request leaves a newer pending request in place.
            if (requestCode == requestId) {
                request = null;
            }
        }
    }

    private static String json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            // Arguments come in pairs, with the key at each even index and its value right after
            // it.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
