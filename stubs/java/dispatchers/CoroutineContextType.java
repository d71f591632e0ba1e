// Stand-in for kotlin.coroutines.CoroutineContext under a renamed name.
package dispatchers;

public interface CoroutineContextType extends coroutines.CoroutineContextType {
}
