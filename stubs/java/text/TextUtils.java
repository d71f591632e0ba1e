// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus under a renamed name; root of util.Texts.
package text;

import kotlin.jvm.internal.Intrinsics;

public class TextUtils {
    protected TextUtils() {
    }

    public static String concat(String text, Object other) {
        return Intrinsics.stringPlus(text, other);
    }
}
