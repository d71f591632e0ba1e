// Stand-in for kotlinx.coroutines.internal.ContextScope (made by CoroutineScope(context)) under its renamed name, also app.dispatchers.ScopeHandle.
package Q5;

import kotlin.coroutines.CoroutineContext;

public final class e_2 implements app.dispatchers.ScopeHandle {
    private final CoroutineContext coroutineContext;

    public e_2(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + coroutineContext + ")";
    }
}
