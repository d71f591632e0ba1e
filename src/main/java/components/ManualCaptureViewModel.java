/*
 * What the manual capture screen reads from its view model (DocumentRepository): the capture
 * state (a TaggedValue: SUCCESS once the picture is saved, CHECKING_QUALITY with the error
 * otherwise), whether the picture passed the quality check, and the capture configuration.
 */
package components;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;

public abstract class ManualCaptureViewModel extends ViewModel {
    public final F_2 state = new F_2();
    public final F_2 errorVerifyImage = new F_2();
    public final DocumentCaptureConfig captureConfig;

    protected ManualCaptureViewModel(DocumentCaptureConfig captureConfig) {
        this.captureConfig = captureConfig;
    }
}
