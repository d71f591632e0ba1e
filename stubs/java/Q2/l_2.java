// Stand-in for com.google.android.gms.tasks.TaskExecutors (obfuscated name; a = MAIN_THREAD).
package Q2;

public final class l_2 extends tasks.TaskDispatchers {
    public static final N.f_2 a = executor;
}
