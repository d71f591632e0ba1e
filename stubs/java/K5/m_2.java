// Stand-in for kotlin.text.StringsKt.contains(text, other) under its renamed name.
package K5;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static boolean o(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
