// Stand-in for the merged kotlinx.coroutines facade under its renamed name: m = launch$default, u = withContext, b = CoroutineScope(context), c = SupervisorJob().
package L5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public final class A_2 {
    private A_2() {
    }

    /** launch(scope, context, DEFAULT, block); bit 1 of mask means "no context given". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static StandaloneCoroutine m(CoroutineScope scope, CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<Object>, ?> block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        StandaloneCoroutine coroutine = new StandaloneCoroutine(CoroutineContextKt.newCoroutineContext(scope, context));
        coroutine.start(CoroutineStart.DEFAULT, coroutine, (Function2) block);
        return coroutine;
    }

    /** withContext(context, block): the result, or COROUTINE_SUSPENDED. */
    public static <T> Object u(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Q5.e_2 b(CoroutineContext context) {
        return new Q5.e_2(context.get(Job.Key) != null ? context : context.plus(JobKt.Job(null)));
    }

    public static CompletableJob c() {
        return SupervisorKt.SupervisorJob(null);
    }
}
