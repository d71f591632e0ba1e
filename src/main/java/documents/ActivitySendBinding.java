/*
 * Binding of the sending screen (layout galtalor_activity_send): the resend action, the status
 * icon and label, the progress indicator and the message below it.
 */
package documents;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class ActivitySendBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final Button actionView;
    public final ImageView iconView;
    public final TextView labelView;
    public final CircularProgressIndicator progressIndicator;
    public final TextView messageView;

    public ActivitySendBinding(ConstraintLayout rootView, Button actionView, ImageView iconView, TextView labelView,
            CircularProgressIndicator progressIndicator, TextView messageView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.progressIndicator = progressIndicator;
        this.messageView = messageView;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
