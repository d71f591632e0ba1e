// Stand-in for androidx.core.view.ViewCompat.saveAttributeDataForStyleable under a renamed name.
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewAttributes extends ViewCompat {
    protected ViewAttributes() {
    }

    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs,
            TypedArray t, int defStyleAttr, int defStyleRes) {
        saveAttributeDataForStyleable(view, context, styleable, attrs, t, defStyleAttr, defStyleRes);
    }
}
