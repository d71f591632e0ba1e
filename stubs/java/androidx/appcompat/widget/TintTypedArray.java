// Stand-in for androidx.appcompat.widget.TintTypedArray (AndroidX AAR can't be used here).
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

public class TintTypedArray {
    private final Context mContext;
    private final TypedArray mWrapped;

    private TintTypedArray(Context context, TypedArray array) {
        mContext = context;
        mWrapped = array;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs,
            int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public TypedArray getWrappedTypeArray() {
        return mWrapped;
    }

    public ColorStateList getColorStateList(int index) {
        if (mWrapped.hasValue(index)) {
            int resourceId = mWrapped.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(mContext, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return mWrapped.getColorStateList(index);
    }

    public void recycle() {
        mWrapped.recycle();
    }
}
