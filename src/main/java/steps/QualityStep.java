// The quality step under the name QualityCheckView builds it with.
package steps;

import android.widget.ImageView;
import android.widget.TextView;

public final class QualityStep extends quality.QualityStep {
    public QualityStep(TextView title, ImageView icon, int drawableRes, ImageView chevron) {
        super(title, icon, drawableRes, chevron);
    }
}
