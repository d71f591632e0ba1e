// Stand-in for kotlinx.coroutines.Dispatchers (IO) under a renamed name.
package dispatch;

import app.scheduling.BackgroundDispatcher;

public final class DispatcherProvider {
    public static final BackgroundDispatcher dispatcher = BackgroundDispatcher.INSTANCE;

    private DispatcherProvider() {
    }
}
