// DocumentSendViewModel under the names the resend click uses (state, uploader, uploadItems, buildUploadItems).
package app.documents;

import androidx.lifecycle.F_2;

import app.flow.DocumentFlow;

import java.util.ArrayList;

public class SendDataViewModel extends DocumentSendViewModel {
    /**
     * Both aliases copy the parent's fields when this object is built, after the superclass
     * constructor has set them; a later reassignment of the parent fields does not update them.
     */
    public final F_2 state = uploadState;
    public final SendFilesUseCase uploader = sendFilesUseCase;
    public ArrayList uploadItems;

    public SendDataViewModel(SendFilesUseCase sendFilesUseCase, DocTypeManager deleteLocalFileUseCase) {
        super(sendFilesUseCase, deleteLocalFileUseCase);
    }

    /**
     * Delegates to the inherited static getDocumentTypes, so it can be called without a view
     * model.
     */
    public static ArrayList buildUploadItems(DocumentFlow flowType, DocumentStep step) {
        return getDocumentTypes(flowType, step);
    }
}
