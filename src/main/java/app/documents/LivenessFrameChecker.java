/*
 * Checks, on each liveness input, whether every saved frame file in the serious and smile groups
 * exists on disk, and reports success or an error through the callback chain. The time of the
 * first check in a round lets missing files be tolerated for a grace period. The field is reset to
 * zero once a result is reported, so the next input starts a new round.
 */
package app.documents;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import app.util.SdkEnvironment;
import app.logging.LogLevel;
import app.model.DocumentType;

import kotlin.collections.CollectionsKt;

public final class LivenessFrameChecker implements InputHandler {

    public final GetFilesUseCase getFilesUseCase;
    public final SequentialCallbackChain callback;
    public long firstFrameTimeMillis;

    @Override
    public final void handle(Object input) {
        C5.i_2.f((LivenessData) input, "inputData");
        if (firstFrameTimeMillis == 0L) {
            firstFrameTimeMillis = System.currentTimeMillis();
        }
        GetFilesUseCase useCase = getFilesUseCase;

        Iterable seriousFiles = useCase.session.fileStorage.getFiles(DocumentType.LIVENESS_FRAME_SERIOUS, 8);
        // Builds one exists flag per file, and the loop below stops at the first false; an empty
        // file list leaves the flag false and counts as complete.
        ArrayList<Boolean> seriousExists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seriousFiles, 10));
        for (File file : (Iterable<File>) seriousFiles) {
            seriousExists.add(Boolean.valueOf(file.exists()));
        }
        boolean seriousMissing = false;
        for (Boolean exists : seriousExists) {
            if (!exists) {
                seriousMissing = true;
                break;
            }
        }

        Iterable smileFiles = useCase.session.fileStorage.getFiles(DocumentType.LIVENESS_FRAME_SMILE, 2);
        ArrayList<Boolean> smileExists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(smileFiles, 10));
        for (File file : (Iterable<File>) smileFiles) {
            smileExists.add(Boolean.valueOf(file.exists()));
        }
        boolean smileMissing = false;
        for (Boolean exists : smileExists) {
            if (!exists) {
                smileMissing = true;
                break;
            }
        }

        SequentialCallbackChain callback = this.callback;
        // A missing file in either group is an error.
        if (seriousMissing || smileMissing) {
            // Frames may still be written: keep waiting up to 8 seconds before reporting an error
            if (System.currentTimeMillis() - firstFrameTimeMillis < 8000) {
                LogLevel minimalLevel = LogLevel.MINIMAL;
                if (SdkEnvironment.logger != null) {
                    LogLevel level = SdkEnvironment.level;
                    C5.i_2.c(level);
                    // Logs only when a logger is set and the level ordinal is at least 1; both
                    // paths return without resetting the timer.
                    if (level.ordinal() >= 1) {
                        Log.d("exampleSdk", "Liveness: Not all images were saved");
                        return;
                    }
                }
                return;
            }
            ((ErrorHandler) callback.errorHandler).onError("Not all images were saved");
        } else {
            callback.onSuccess(null);
        }
        firstFrameTimeMillis = 0L;
    }

    public LivenessFrameChecker(SequentialCallbackChain callback, GetFilesUseCase getFilesUseCase) {
        super();
        C5.i_2.f(getFilesUseCase, "getFilesUseCase");
        this.callback = callback;
        this.getFilesUseCase = getFilesUseCase;
    }
}
