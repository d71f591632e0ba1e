// TutorialActivity's result callback: the tutorial ends with the result of the capture it opened.
package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity;

public final class ResultCallback implements ActivityResultCallback<Object> {
    public final TutorialActivity activity;

    public ResultCallback(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult capture = (ActivityResult) result;
        activity.setResult(capture.getResultCode(), capture.getData());
        activity.finish();
    }
}
