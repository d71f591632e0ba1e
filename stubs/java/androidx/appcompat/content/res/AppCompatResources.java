// Stand-in for androidx.appcompat.content.res.AppCompatResources (AndroidX AAR can't be used here).
package androidx.appcompat.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class AppCompatResources {
    protected AppCompatResources() {
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Goes straight to ContextCompat, without AppCompat's vector loading or built-in tints.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
