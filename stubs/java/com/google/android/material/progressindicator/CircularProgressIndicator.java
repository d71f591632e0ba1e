// Stand-in for com.google.android.material.progressindicator.CircularProgressIndicator (AndroidX AAR can't be used here): a plain android.widget.ProgressBar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A plain ProgressBar, so Material attributes such as indicatorSize are ignored.
 */
public class CircularProgressIndicator extends android.widget.ProgressBar {
    public CircularProgressIndicator(Context context) {
        super(context);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
