// Stand-in for kotlinx.coroutines.CoroutineDispatcher under its renamed name (kept a distinct class: constructors are looked up by it).
package L5;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class x_2 extends CoroutineDispatcher {
}
