/*
 * Saves captured image bytes to a file named by the document type, inside the directory held by
 * the file store session's task. The writing is done through a SaveImageCoroutine run on the
 * dispatcher of the environment session's task.
 */
package app.documents;

import java.io.File;

import app.model.DocumentType;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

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
    public final Object saveDocument(byte[] bytes, DocumentType docType, u5.i_2 continuation) {
        IntegrityManagerFactory integrityManagerFactory = this.fileStore;
        Intrinsics.checkNotNullParameter(docType, "docType");
        GaltalorSession storeSession = (GaltalorSession) integrityManagerFactory.session;
        String fileName = docType.fileName;
        SdkTask storeTask = storeSession.task;
        File file = new File((File) storeTask.directory, fileName);
        GaltalorSession session = this.environment;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        CaptureMetadata metadata = session.metadataProvider.create();
        SdkTask task = session.task;
        SaveImageCoroutine saveImageCoroutine = new SaveImageCoroutine(bytes, task, absolutePath, metadata, null, null);
        Object result = L5.A_2.u((S5.c_2) task.dispatcher, saveImageCoroutine, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
