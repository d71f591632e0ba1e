// Stand-in for kotlinx.coroutines.Dispatchers.Main under a renamed name.
package app.dispatchers;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainContext {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    private MainContext() {
    }
}
