// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (final in the stdlib; callers only pass null).
package C5;

public final class f_2 {
    private f_2() {
    }
}
