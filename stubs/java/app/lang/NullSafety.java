// Stand-in for kotlin.jvm.internal.Intrinsics under a renamed name (members from C5.i_2).
package app.lang;

public final class NullSafety extends C5.i_2 {
    private NullSafety() {
    }
}
