package app.documents;

import android.os.Handler;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import documents.LivenessFrameState;

public final class LivenessUploadViewModel extends ViewModel {
    public P2.b_2 currentFile;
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
}
