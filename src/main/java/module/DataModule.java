package module;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import app2app.ProviderConnector;

import transport.TransportException;

/** Links this app to the POS7 terminal: the provider app that answers the terminal requests must be installed. */
public final class DataModule {
    private final Activity activity;

    public DataModule(Activity activity) {
        this.activity = activity;
    }

    public DataModule build() throws TransportException {
        String providerPackage = (String) ProviderConnector.getInstance().providerPackage;
        Intent provider = new Intent().setComponent(new ComponentName(providerPackage, "br.com.ger7.pos7.ProviderActivity"));
        if (activity.getPackageManager().resolveActivity(provider, 0) == null) {
            throw new TransportException("POS7 provider app not installed: " + providerPackage);
        }
        return this;
    }
}
