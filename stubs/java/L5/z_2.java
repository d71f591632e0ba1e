// Stand-in for kotlinx.coroutines.CoroutineScope under its renamed name.
package L5;

import kotlinx.coroutines.CoroutineScope;

public interface z_2 extends CoroutineScope {
}
