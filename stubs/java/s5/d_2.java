// Stand-in for kotlin.coroutines.Continuation under its renamed name.
package s5;

import kotlin.coroutines.Continuation;

public interface d_2<T> extends Continuation<T> {
}
