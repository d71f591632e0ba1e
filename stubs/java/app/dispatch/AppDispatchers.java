// Stand-in for kotlinx.coroutines.Dispatchers (IO) under a renamed name (members from app.coroutines.AppDispatchers).
package app.dispatch;

public final class AppDispatchers extends app.coroutines.AppDispatchers {
    private AppDispatchers() {
    }
}
