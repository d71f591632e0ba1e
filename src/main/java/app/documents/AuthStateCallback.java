/*
 * Calls the wrapped callback with whether RemoteConfigState.authStatus equals AUTHENTICATED, then
 * returns Unit.INSTANCE.
 */
package app.documents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthStateCallback extends Lambda implements Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;

    public AuthStateCallback(int mode, kotlin.jvm.functions.Function1 callback) {
        super(0);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so mode does not change the outcome. The status is read
        // at invoke time, not at construction.
        switch (mode) {
            case 0:
                Boolean authenticated = RemoteConfigState.authStatus == AuthStatus.AUTHENTICATED;
                callback.invoke(authenticated);
                break;
            default:
                Boolean authResult = RemoteConfigState.authStatus == AuthStatus.AUTHENTICATED;
                callback.invoke(authResult);
                break;
        }

        return Unit.INSTANCE;
    }
}
