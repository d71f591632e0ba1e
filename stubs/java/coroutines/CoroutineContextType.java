// Stand-in for kotlin.coroutines.CoroutineContext under a renamed name; root of dispatchers.CoroutineContextType.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextType extends CoroutineContext {
}
