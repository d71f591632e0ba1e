// Stand-in for androidx.core.content.ContextCompat under its obfuscated name (a = getColor).
package H;

import android.content.Context;

public class b_2 extends androidx.core.content.ContextCompat {
    protected b_2() {
    }

    public static int a(Context context, int id) {
        return getColor(context, id);
    }
}
