// Stand-in for androidx.core.content.ContextCompat under its obfuscated name (b = getDrawable).
package H;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 extends androidx.core.content.ContextCompat {
    protected a_2() {
    }

    public static Drawable b(Context context, int id) {
        return getDrawable(context, id);
    }
}
