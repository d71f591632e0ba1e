// Stand-in for kotlinx.coroutines.Dispatchers (IO) under a renamed name; root of app.dispatch.AppDispatchers.
package app.coroutines;

import app.scheduling.BackgroundDispatcher;

public class AppDispatchers {
    public static final BackgroundDispatcher background = BackgroundDispatcher.INSTANCE;

    protected AppDispatchers() {
    }
}
