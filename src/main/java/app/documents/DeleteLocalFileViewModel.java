/*
 * Holds, as a ViewModel, the DocTypeManager it is built with; the constructor rejects a null
 * argument and the final field is never reassigned.
 */
package app.documents;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteLocalFileViewModel extends ViewModel {
    public final DocTypeManager deleteLocalFileUseCase;

    public DeleteLocalFileViewModel(DocTypeManager deleteLocalFileUseCase) {
        Intrinsics.checkNotNullParameter(deleteLocalFileUseCase, "deleteLocalFileUseCase");
        this.deleteLocalFileUseCase = deleteLocalFileUseCase;
    }
}
