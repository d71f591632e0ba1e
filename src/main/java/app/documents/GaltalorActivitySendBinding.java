/*
 * The sending screen's binding under the name its inflater builds.
 */
package app.documents;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import documents.ActivitySendBinding;

/**
 * Adds no fields or behavior. Every view is passed straight to ActivitySendBinding, so code
 * holding either type reads the same views.
 */
public final class GaltalorActivitySendBinding extends ActivitySendBinding {
    public GaltalorActivitySendBinding(ConstraintLayout rootView, Button actionView, ImageView iconView, TextView labelView,
            CircularProgressIndicator progressIndicator, TextView messageView) {
        // The argument order must match ActivitySendBinding's constructor. Swapping labelView and
        // messageView would still compile, because both are TextViews, but the text would bind to
        // the wrong views.
        super(rootView, actionView, iconView, labelView, progressIndicator, messageView);
    }
}
