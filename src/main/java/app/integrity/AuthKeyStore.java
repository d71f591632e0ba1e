package app.integrity;

import app.documents.SdkTask;
import co.galtalor.sdk.core.security.integrity.data.api.IntegrityEndpoint;

/** The SDK auth key given to GaltalorSharePlugin.initialize; every backend call sends it as Authorization. */
public final class AuthKeyStore {
    public static volatile String authKey;

    /** The integrity nonce last fetched from the backend (in primary); a new document flow clears it. */
    public static final SdkTask nonceCache = new SdkTask();

    private AuthKeyStore() {
    }

    /** The integrity nonce source: the cached nonce, else GET integrity/nonce with the auth key. */
    public static SdkTask defaultLoader() {
        return new SdkTask(new SdkTask(authKey, HttpClients.backend().create(IntegrityEndpoint.class)), 5, nonceCache);
    }
}
