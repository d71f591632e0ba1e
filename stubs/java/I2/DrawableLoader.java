// Stand-in for androidx.appcompat.content.res.AppCompatResources.getDrawable under a renamed name (load).
package I2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class DrawableLoader extends AppCompatResources {
    protected DrawableLoader() {
    }

    public static Drawable load(Context context, int resId) {
        return getDrawable(context, resId);
    }
}
