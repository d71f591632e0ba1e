// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its renamed name; the real create(Object, Continuation) hands on to the Java lambdas' create(Object, s5.d_2).
package u5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public abstract class i_2 extends SuspendLambda implements s5.d_2<Object> {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract s5.d_2 create(Object value, s5.d_2 completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation completion) {
        s5.d_2 renamed = completion instanceof s5.d_2 ? (s5.d_2) completion : new Completion((Continuation<Object>) completion);
        return (Continuation<Unit>) create(value, renamed);
    }

    /**
     * The block to give kotlinx for a Java lambda. kotlinx may call invoke(scope, continuation) directly
     * (undispatched start, withContext on the same dispatcher), where the Java invoke bodies cast to the
     * renamed L5.z_2 / s5.d_2; this block runs create + invokeSuspend instead, as Kotlin's own invoke does.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function2 a(Function2 block) {
        if (!(block instanceof i_2)) {
            return block;
        }
        i_2 lambda = (i_2) block;
        return (Function2<Object, Continuation<Object>, Object>) (receiver, completion) ->
                ((i_2) (Object) lambda.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /** A real continuation seen under the renamed interface. */
    private static final class Completion implements s5.d_2<Object> {
        private final Continuation<Object> delegate;

        Completion(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }

        @Override
        public String toString() {
            return delegate.toString();
        }
    }
}
