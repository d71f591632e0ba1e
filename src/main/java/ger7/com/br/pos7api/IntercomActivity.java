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
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        providerStarted = bundle != null;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Log.d("IntercomActivity", "onActivityResult resultCode = " + i2);
        if (i2 == -1) {
            try {
                String stringExtra = intent.getStringExtra("jsonResp");
                if (stringExtra != null) {
                    Log.d("IntercomActivity", "onActivityResult fluxo resposta da intent");
                    ProviderConnector.getInstance().handleResponse(this, stringExtra, i);
                }
            } catch (Exception e) {
                Log.d("IntercomActivity", "onActivityResult exception: " + e.getMessage());
                ProviderConnector companion = ProviderConnector.getInstance();
                companion.reportError(this, 4, companion.requestId);
            }
        } else {
            ProviderConnector.getInstance().reportError(this, 4, i);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("IntercomActivity", "onResume");
        if (providerStarted) {
            return;
        }
        providerStarted = true;
        try {
            ProviderConnector companion = ProviderConnector.getInstance();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName((String) companion.providerPackage, "br.com.ger7.pos7.ProviderActivity"));
            intent.putExtra("HC_APPID", (String) companion.appId);
            intent.putExtra("REQ_ID", companion.requestId);
            startActivityForResult(intent, companion.requestId);
        } catch (ActivityNotFoundException e) {
            Log.d("IntercomActivity", "onResume erro act =" + e);
            ProviderConnector companion2 = ProviderConnector.getInstance();
            companion2.reportError(this, 3, companion2.requestId);
        } catch (Exception e2) {
            Log.d("IntercomActivity", "onResume erro exception = " + e2);
            ProviderConnector companion3 = ProviderConnector.getInstance();
            companion3.reportError(this, 4, companion3.requestId);
        }
    }
}
