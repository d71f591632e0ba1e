// Stand-in for androidx.core.widget.ImageViewCompat under a renamed name (setTintList, setTintMode).
package image;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public class ImageTints extends ImageViewCompat {
    protected ImageTints() {
    }

    public static void setTintList(ImageView view, ColorStateList tintList) {
        setImageTintList(view, tintList);
    }

    public static void setTintMode(ImageView view, PorterDuff.Mode mode) {
        setImageTintMode(view, mode);
    }
}
