// TutorialActivity's result callback: the tutorial ends with the result of the capture it opened.
package results;

import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity;

public final class ResultCallback implements ScreenResultCallback {
    public final TutorialActivity activity;

    public ResultCallback(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ScreenResult capture = (ScreenResult) result;
        activity.setResult(capture.getResultCode(), capture.getData());
        activity.finish();
    }
}
