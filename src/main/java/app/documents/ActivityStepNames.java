/*
 * Maps an activity's simple class name to the step name used for it, such as LivenessActivity to
 * LivenessCapture. The LinkedHashMap keeps insertion order, so iterating yields the ten pairs in
 * the order listed; a name not listed gives null from get.
 */
package app.documents;

import java.util.LinkedHashMap;

public abstract class ActivityStepNames {
    public static final LinkedHashMap ACTIVITY_STEP_NAMES = new LinkedHashMap();

    static {
        ACTIVITY_STEP_NAMES.put("FlowManagerActivity", "Steps");
        ACTIVITY_STEP_NAMES.put("DocumentSelectorActivity", "ChooseDocument");
        ACTIVITY_STEP_NAMES.put("DocumentSideSelectorActivity", "DocumentFrontBack");
        ACTIVITY_STEP_NAMES.put("DocumentCaptureActivity", "DocumentCapture");
        ACTIVITY_STEP_NAMES.put("ManualDocumentCaptureActivity", "ManualDocumentCapture");
        ACTIVITY_STEP_NAMES.put("LivenessActivity", "LivenessCapture");
        ACTIVITY_STEP_NAMES.put("DocumentPreviewActivity", "PreviewDocument");
        ACTIVITY_STEP_NAMES.put("LivenessPreviewActivity", "PreviewLiveness");
        ACTIVITY_STEP_NAMES.put("SendDataActivity", "Send");
        ACTIVITY_STEP_NAMES.put("TutorialActivity", "Tutorial");
    }
}
