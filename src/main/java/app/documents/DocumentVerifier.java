/*
 * Saves captured image bytes to a file named by the document type, inside the directory held by
 * the file store session's task. The writing is done through a SaveImageCoroutine run on the
 * dispatcher of the environment session's task.
 */
package app.documents;

import java.io.File;

import app.model.DocumentType;

import co.galtalor.corelib.GaltaLorNativeCV;
import co.galtalor.corelib.IqResult;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DocumentVerifier {
    public final GaltalorSession environment;
    public final IntegrityManagerFactory fileStore;

    public DocumentVerifier(GaltalorSession environment, IntegrityManagerFactory fileStore) {
        this.environment = environment;
        this.fileStore = fileStore;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the save suspends and Unit otherwise, so suspending callers
     * see it as a suspend function. The file location comes from fileStore's session, while the
     * metadata and dispatcher come from environment.
     */
    public final Object saveDocument(byte[] bytes, DocumentType docType, kotlin.coroutines.Continuation continuation) {
        IntegrityManagerFactory integrityManagerFactory = this.fileStore;
        Intrinsics.checkNotNullParameter(docType, "docType");
        GaltalorSession storeSession = (GaltalorSession) integrityManagerFactory.session;
        String fileName = docType.fileName;
        SdkTask storeTask = storeSession.task;
        File file = new File((File) storeTask.primary, fileName);
        GaltalorSession session = this.environment;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        Challenge metadata = session.metadataProvider.current();
        SdkTask task = session.task;
        SaveImageCoroutine saveImageCoroutine = new SaveImageCoroutine(bytes, task, absolutePath, metadata, null, null);
        Object result = BuildersKt.withContext((CoroutineDispatcher) task.secondary, saveImageCoroutine, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Runs the image-quality check on a picture (Base64 of its JPEG) with the thresholds set for
     * the capture, and throws naming the first failed check.
     */
    public final void verify(String imageBase64, DocumentType docType) {
        IqResult[] answer = new IqResult[1];
        GaltaLorNativeCV.getImageQuality(imageBase64, result -> answer[0] = result);
        IqResult result = answer[0];
        if (result == null || !result.all_is_ok) {
            throw new IllegalStateException(docType + ": image quality check failed " + result);
        }
    }
}
