// Stand-in for kotlin.jvm.internal.Intrinsics (second renamed name in package C5; members come from C5.i_2).
package C5;

public final class Intrinsics extends i_2 {
    private Intrinsics() {
    }
}
