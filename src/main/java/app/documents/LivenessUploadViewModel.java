package app.documents;

import android.os.Handler;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import documents.LivenessFrameState;

public final class LivenessUploadViewModel extends androidx.lifecycle.ViewModel {
    public P2.UploadFile currentFile;
    public Handler handler;
    public boolean finished;
    public int uploadIndex;
    public int totalCount;
    public int retryCount;
    public final androidx.lifecycle.F_2 errorLiveData;
    public final androidx.lifecycle.F_2 progressLiveData;
    public final androidx.lifecycle.F_2 resultLiveData;
    public final androidx.lifecycle.F_2 stateLiveData;
    public final EventTracker saveKeyUseCase;
    public final LivenessFrameUploader uploadFilesUseCase;
    public final ArrayList pendingFiles;
    // The preview animation: the view size, the frame files in order, the next one and its step.
    public int viewWidth;
    public int viewHeight;
    public final ArrayList framePaths = new ArrayList();
    public int frameIndex;
    public boolean animating;
    public app.tasks.TaskRunnable loadNextRunnable;

    public LivenessUploadViewModel(LivenessFrameUploader livenessFrameUploader, EventTracker eventTracker) {
        super();
        Intrinsics.checkNotNullParameter(livenessFrameUploader, "uploadLivenessFilesToProviderUseCase");
        Intrinsics.checkNotNullParameter(eventTracker, "saveFileKeyUseCase");
        this.uploadFilesUseCase = livenessFrameUploader;
        this.saveKeyUseCase = eventTracker;
        this.stateLiveData = new androidx.lifecycle.F_2(LivenessFrameState.LOADING);
        this.errorLiveData = new androidx.lifecycle.F_2(null);
        this.progressLiveData = new androidx.lifecycle.F_2();
        this.resultLiveData = this.progressLiveData;
        this.pendingFiles = new ArrayList();
    }

    // The names the upload task (SuspendTask kind 5) reads: where file keys go, the result, the uploader.
    public final EventTracker getFrameStore() {
        return saveKeyUseCase;
    }

    public final androidx.lifecycle.F_2<Object> getUploadState() {
        return resultLiveData;
    }

    public final LivenessFrameUploader getAnalyzer() {
        return uploadFilesUseCase;
    }
}
