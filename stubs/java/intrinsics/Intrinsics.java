// Stand-in for kotlin.jvm.internal.Intrinsics under a renamed name (members from C5.i_2).
package intrinsics;

public final class Intrinsics extends C5.i_2 {
    private Intrinsics() {
    }
}
