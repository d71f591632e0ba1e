/*
 * One step of the capture screen's quality row (title, icon and the chevron to the next step),
 * drawn in the look of its StepState: READY is the step being checked, ENABLED the next one,
 * DISABLED a later one, SUCCESS a passed one.
 */
package quality;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import capture.StepState;

public class QualityStep {
    private static final int COLOR_READY = Color.WHITE;
    private static final int COLOR_ENABLED = Color.rgb(189, 189, 189);
    private static final int COLOR_SUCCESS = Color.rgb(102, 187, 106);

    public final TextView title;
    public final ImageView icon;
    public final ImageView chevron;
    public StepState state;

    public QualityStep(TextView title, ImageView icon, int drawableRes, ImageView chevron) {
        this.title = title;
        this.icon = icon;
        this.chevron = chevron;
        icon.setImageResource(drawableRes);
    }

    public final void setState(StepState state) {
        this.state = state;
        int color = state == StepState.SUCCESS ? COLOR_SUCCESS : state == StepState.READY ? COLOR_READY : COLOR_ENABLED;
        float alpha = state == StepState.DISABLED ? 0.4f : 1f;
        title.setTextColor(color);
        title.setAlpha(alpha);
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        icon.setAlpha(alpha);
        if (chevron != null) {
            chevron.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            chevron.setAlpha(alpha);
        }
    }

    public final void setStatus(StepState state) {
        setState(state);
    }
}
