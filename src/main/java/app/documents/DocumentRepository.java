/*
 * Holds a bitmap encoder, a document verifier, a document-type holder and a dispatcher, plus a
 * state holder that the constructor creates empty. The second constructor picks the dispatcher
 * from a bit mask and then delegates to the first.
 */
package app.documents;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DocumentRepository extends components.ManualCaptureViewModel {

    public final BitmapEncoder convertBitmapUseCase;

    public final DocumentVerifier saveFileUseCase;

    public final DocTypeHolder getPictureSizeSelectorUseCase;

    public final CoroutineDispatcher dispatcher;

    public DocumentRepository(BitmapEncoder convertBitmapUseCase, DocumentVerifier saveFileUseCase, DocTypeHolder getPictureSizeSelectorUseCase, CoroutineDispatcher dispatcher) {
        super(getPictureSizeSelectorUseCase);
        C5.i_2.f(convertBitmapUseCase, "convertBitmapUseCase");
        C5.i_2.f(saveFileUseCase, "saveFileUseCase");
        C5.i_2.f(getPictureSizeSelectorUseCase, "getPictureSizeSelectorUseCase");
        C5.i_2.f(dispatcher, "dispatcher");
        this.convertBitmapUseCase = convertBitmapUseCase;
        this.saveFileUseCase = saveFileUseCase;
        this.getPictureSizeSelectorUseCase = getPictureSizeSelectorUseCase;
        this.dispatcher = dispatcher;
    }

    public final DocumentVerifier getDocumentVerifier() {
        return saveFileUseCase;
    }

    public DocumentRepository(BitmapEncoder bitmapEncoder, DocumentVerifier documentVerifier, DocTypeHolder docTypeHolder, CoroutineDispatcher dispatcher, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 8 of defaultsMask swaps the passed dispatcher for Dispatchers.IO. A mask of 8 ignores the
        // dispatcher argument, a mask of 0 keeps it, and marker is never read.
        this(bitmapEncoder, documentVerifier, docTypeHolder, (defaultsMask & 8) != 0 ? Dispatchers.getIO() : dispatcher);
    }
}
