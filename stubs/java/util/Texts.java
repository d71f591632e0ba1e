// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus under a renamed name (members from text.TextUtils).
package util;

public final class Texts extends text.TextUtils {
    private Texts() {
    }
}
