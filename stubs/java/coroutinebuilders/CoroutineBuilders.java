// Stand-in for kotlinx.coroutines.BuildersKt.launch$default under a renamed name (launch is L5.A_2.m).
package coroutinebuilders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import L5.StandaloneCoroutine;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static StandaloneCoroutine launch(CoroutineScope scope, CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<Object>, ?> block, int mask) {
        return L5.A_2.m(scope, context, block, mask);
    }
}
