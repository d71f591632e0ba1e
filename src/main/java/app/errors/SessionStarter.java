package app.errors;

import android.util.Log;

import app.plugin.ResultReply;

import app2app.App2AppManager;

import com.selrivan.brivanna.MainActivity;

import session.SessionState;

import transport.TerminalClient;

/**
 * Starts the app-to-app session for the channel's init: the activity becomes the session's host
 * with the POS7 app manager, its token and package, and a new session has no key agreed yet.
 */
public final class SessionStarter {
    private final MainActivity activity;

    public SessionStarter(MainActivity activity) {
        this.activity = activity;
    }

    /** Replies true once the session is set up, or an error when it could not start. */
    public void start(ResultReply reply) {
        try {
            App2AppManager manager = App2AppManager.getInstance();
            SessionState session = SessionState.getInstance();
            synchronized (session) {
                session.activity = activity;
                session.appManager = manager;
                session.token = (String) manager.token;
                session.packageName = (String) manager.packageName;
                session.keyAgreed = false;
            }
            new TerminalClient(activity).bind(null);
        } catch (RuntimeException e) {
            Log.i(activity.logTag, "session start failed", e);
            if (reply != null) {
                reply.error("SESSION_START_FAILED", e.getMessage(), null);
            }
            return;
        }
        if (reply != null) {
            reply.success(true);
        }
    }
}
