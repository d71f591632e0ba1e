// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its renamed name.
package u5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements s5.d_2<Object> {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
