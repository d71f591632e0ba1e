package app.sharing;

import app.documents.RemoteConfigState;
import app.util.SdkEnvironment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs when the remote config load of initialize ends: logs the authentication it gave. */
public final class RemoteConfigCallback implements Function0<Unit> {
    @Override
    public Unit invoke() {
        SdkEnvironment.log("RemoteConfig", "auth status " + RemoteConfigState.authStatus);
        return Unit.INSTANCE;
    }
}
