// Stand-in for androidx.appcompat.widget.TintTypedArray (AndroidX AAR can't be used here).
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public class TintTypedArray {
    private final Context mContext;
    private final TypedArray mWrapped;

    protected TintTypedArray(Context context, TypedArray array) {
        mContext = context;
        mWrapped = array;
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
