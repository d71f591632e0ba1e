// Clicks of DigitalDocumentFeedbackActivity, picked by kind: 0 the toolbar's back, 1 the failure's "try another way" (result 4).
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        activity.setResult(4);
        activity.finish();
    }
}
