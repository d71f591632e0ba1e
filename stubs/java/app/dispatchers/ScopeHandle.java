// Stand-in for kotlinx.coroutines.CoroutineScope under a renamed name.
package app.dispatchers;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeHandle extends CoroutineScope {
}
