/*
 * ViewModel that keeps the state of one document capture: the encoder and verifier it is given, an
 * F_2 result, the running capture job, the current bitmap and a quality monitor. cancel() stops
 * the capture job first, then resets the monitor by cancelling its job, marking it pending and
 * publishing an empty string.
 */
package app.documents;

import android.graphics.Bitmap;

import app.model.DocumentType;
import kotlinx.coroutines.Job;

public final class CaptureViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Computed once when the class loads from the remote timeout. For example, 30 seconds gives
     * 30000.
     */
    public static int timeoutMs = (int) (RemoteConfigState.timeoutSeconds * 1000);
    public static final int stable = 0;
    public final BitmapEncoder convertBitmapUseCase;
    public final DocumentVerifier saveFileUseCase;
    public final androidx.lifecycle.F_2 result;
    public Job captureJob;
    public Bitmap bitmap;
    public DocumentQualityMonitor uploader;
    /**
     * Holds -1 from the constructor until something assigns it.
     */
    public long lastCaptureTime;
    public long elapsedTime;
    public boolean running;
    public DocumentType capturedData;

    public CaptureViewModel(BitmapEncoder convertBitmap, DocumentVerifier saveFile) {
        C5.i_2.f(convertBitmap, "convertBitmapUseCase");
        C5.i_2.f(saveFile, "saveFileUseCase");
        this.convertBitmapUseCase = convertBitmap;
        this.saveFileUseCase = saveFile;
        this.lastCaptureTime = -1L;
        this.result = new androidx.lifecycle.F_2();
    }

    /** The result under the name the frame loops post to. */
    public final androidx.lifecycle.F_2 getStateLiveData() {
        return result;
    }

    /**
     * Both jobs are set to null after they are cancelled, so a second call finds nothing to cancel
     * and only marks the monitor pending and publishes the empty string again.
     */
    public final void cancel() {
        Job job = this.captureJob;
        if (job != null) {
            job.cancel(null);
        }
        this.captureJob = null;
        DocumentQualityMonitor uploader = this.uploader;
        if (uploader != null) {
            Job uploaderJob = uploader.job;
            if (uploaderJob != null) {
                uploaderJob.cancel(null);
            }
            uploader.job = null;
            uploader.pending = true;
            uploader.publish("");
        }
        DocumentQualityMonitor currentUploader = this.uploader;
        if (currentUploader != null) {
            currentUploader.publish("");
        }
    }
}
