// Stand-in for androidx.appcompat.widget.TintTypedArray under its renamed name widget.StyledAttributes.
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

public class StyledAttributes extends TintTypedArray {
    public final TypedArray typedArray;

    protected StyledAttributes(Context context, TypedArray array) {
        super(context, array);
        this.typedArray = array;
    }

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public ColorStateList getTintList(int index) {
        return getColorStateList(index);
    }
}
