// Stand-in for kotlinx.coroutines.BuildersKt.launch$default under a renamed name.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** launch(scope, context, DEFAULT, block); bit 1 of mask means "no context given". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<Object>, ?> block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, (Function2) block);
    }
}
