package session;

import android.app.Activity;

/** The app-to-app session with the terminal: who called, the peer's token and package, and whether the TA holds a session key. */
public final class SessionState {
    public static final SessionCrypto cryptoHelper = new SessionCrypto();
    private static SessionState instance;

    public Activity activity;
    public Object appManager;
    public String token;
    public String packageName;
    public String providerActivity;
    public boolean keyAgreed;

    public static synchronized SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
