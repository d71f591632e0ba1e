/*
 * ViewModel for the file-key and upload flow. It keeps two F_2 objects, one behind the file-key
 * names and one behind the file-state names, so every alias reads and writes the same object.
 * onUploadResult sends each upload result either to the key object or to uploadError. The payload
 * preparation and clearing names share the single use case that saves file keys.
 */
package app.documents;

public final class FilesViewModel extends androidx.lifecycle.ViewModel {

    public final DataSourceProvider filesRepository;
    public final EventTracker saveFileKeyUseCase;
    public final ActivityDependency getFileKeyUseCase;
    public final FileKeyDeleter deleteFileKeyUseCase;
    public final androidx.lifecycle.F_2 mutableFileKey;
    public final androidx.lifecycle.F_2 fileKey;
    public final androidx.lifecycle.F_2 mutableFileState;
    public final androidx.lifecycle.F_2 fileState;
    // The names the upload click (uploadState) and DocumentSubmitCoroutine (documentData) use.
    public final androidx.lifecycle.F_2 uploadState;
    public final androidx.lifecycle.F_2 documentData;
    // The upload of a document's payloads (UploadPayloadsCoroutine): the payload store, the sender and its errors.
    public final EventTracker prepareFilesUseCase;
    public final EventTracker clearFilesUseCase;
    public final SendFilesUseCase repository;
    public final androidx.lifecycle.F_2 uploadError = new androidx.lifecycle.F_2();

    public FilesViewModel(DataSourceProvider filesRepository, EventTracker saveFileKeyUseCase, ActivityDependency getFileKeyUseCase, FileKeyDeleter deleteFileKeyUseCase) {
        C5.i_2.f(filesRepository, "filesRepository");
        C5.i_2.f(saveFileKeyUseCase, "saveFileKeyUseCase");
        C5.i_2.f(getFileKeyUseCase, "getFileKeyUseCase");
        C5.i_2.f(deleteFileKeyUseCase, "deleteFileKeyUseCase");
        this.filesRepository = filesRepository;
        this.saveFileKeyUseCase = saveFileKeyUseCase;
        this.getFileKeyUseCase = getFileKeyUseCase;
        this.deleteFileKeyUseCase = deleteFileKeyUseCase;
        this.mutableFileKey = new androidx.lifecycle.F_2();
        // fileKey and documentData are the same object as mutableFileKey, and fileState and
        // uploadState are the same object as mutableFileState.
        this.fileKey = this.mutableFileKey;
        this.mutableFileState = new androidx.lifecycle.F_2();
        this.fileState = this.mutableFileState;
        this.uploadState = this.mutableFileState;
        this.documentData = this.mutableFileKey;
        // Both names point at saveFileKeyUseCase, so preparing files, clearing files and saving
        // file keys all use one object.
        this.prepareFilesUseCase = this.clearFilesUseCase = saveFileKeyUseCase;
        // The sender is built once, here, from the session that saveFileKeyUseCase holds at
        // construction time.
        this.repository = new SendFilesUseCase(saveFileKeyUseCase.session);
    }

    /** The server's answer goes to the file key, a failure to uploadError. */
    public final void onUploadResult(Object result) {
        (result instanceof Throwable ? uploadError : mutableFileKey).postValue(result);
    }
}
