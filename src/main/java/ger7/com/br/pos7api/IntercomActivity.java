/*
 * A relay Activity that launches the provider's ProviderActivity for result, passing the app id
 * and request id held by the ProviderConnector singleton, and forwards the outcome back to that
 * connector. A JSON response goes to handleResponse, while a non-OK result, a thrown exception or
 * a failed launch is reported through reportError with a numeric code.
 */
package ger7.com.br.pos7api;

import app2app.ProviderConnector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class IntercomActivity extends Activity {
    // The provider is started once for this request; a recreated relay waits for its result.
    private boolean providerStarted;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag depends only on whether any saved state exists, not on its contents, so nothing
        // needs to be written in onSaveInstanceState.
        providerStarted = savedInstanceState != null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("IntercomActivity", "onActivityResult resultCode = " + resultCode);
        // Any result code other than RESULT_OK reports code 4 with the incoming requestCode.
        // RESULT_OK with a null data intent throws inside the try and is reported with
        // connector.requestId instead, and RESULT_OK without a "jsonResp" extra reports nothing at
        // all.
        if (resultCode == Activity.RESULT_OK) {
            try {
                String jsonResp = data.getStringExtra("jsonResp");
                if (jsonResp != null) {
                    Log.d("IntercomActivity", "onActivityResult fluxo resposta da intent");
                    ProviderConnector.getInstance().handleResponse(this, jsonResp, requestCode);
                }
            } catch (Exception e) {
                Log.d("IntercomActivity", "onActivityResult exception: " + e.getMessage());
                ProviderConnector connector = ProviderConnector.getInstance();
                connector.reportError(this, 4, connector.requestId);
            }
        } else {
            ProviderConnector.getInstance().reportError(this, 4, requestCode);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("IntercomActivity", "onResume");
        // onResume also runs again when the provider returns, so this guard limits the launch to
        // one per relay instance.
        if (providerStarted) {
            return;
        }
        providerStarted = true;
        try {
            ProviderConnector connector = ProviderConnector.getInstance();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName((String) connector.providerPackage, "br.com.ger7.pos7.ProviderActivity"));
            intent.putExtra("HC_APPID", (String) connector.appId);
            intent.putExtra("REQ_ID", connector.requestId);
            // The request id doubles as the activity request code, so onActivityResult receives it
            // back as requestCode.
            startActivityForResult(intent, connector.requestId);
        } catch (ActivityNotFoundException e) {
            Log.d("IntercomActivity", "onResume erro act =" + e);
            ProviderConnector connector = ProviderConnector.getInstance();
            connector.reportError(this, 3, connector.requestId);
        } catch (Exception e) {
            Log.d("IntercomActivity", "onResume erro exception = " + e);
            ProviderConnector connector = ProviderConnector.getInstance();
            connector.reportError(this, 4, connector.requestId);
        }
    }
}
