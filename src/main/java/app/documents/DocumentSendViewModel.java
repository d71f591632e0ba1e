/*
 * Tracks one document upload and lists which document types a flow needs. The instance is passed
 * on as an UploadCallback, so onSuccess and onError move uploadState from its starting
 * SendState.SENDING to COMPLETE or ERROR. onSuccess also keeps the returned path in resultPath.
 * The static getDocumentTypes builds the ordered list of document types for a flow type and a
 * document step.
 */
package app.documents;

import app.flow.DocumentFlow;
import app.model.DocumentType;
import app.model.UploadCallback;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

public class DocumentSendViewModel extends androidx.lifecycle.ViewModel implements UploadCallback {

    public final SendFilesUseCase sendFilesUseCase;

    public final DocTypeManager deleteLocalFileUseCase;

    /**
     * Starts at SendState.SENDING; the two callbacks below hand it COMPLETE or ERROR through g.
     */
    public final androidx.lifecycle.F_2 uploadState = new androidx.lifecycle.F_2(SendState.SENDING);

    public String resultPath = null;

    public Object pendingValue = EmptyList.INSTANCE;

    /** The types the last send asked for. */
    public ArrayList documentTypes;

    public DocumentSendViewModel(SendFilesUseCase sendFilesUseCase, DocTypeManager deleteLocalFileUseCase) {
        C5.i_2.f(sendFilesUseCase, "sendFilesUseCase");
        C5.i_2.f(deleteLocalFileUseCase, "deleteLocalFileUseCase");
        this.sendFilesUseCase = sendFilesUseCase;
        this.deleteLocalFileUseCase = deleteLocalFileUseCase;
    }

    @Override
    public final void onSuccess(String result) {
        // Set before the state change, so resultPath already holds the path by the time
        // uploadState is given COMPLETE.
        this.resultPath = result;
        this.uploadState.g(SendState.COMPLETE);
    }

    @Override
    public final void onError(String message) {
        // The message is dropped, and resultPath keeps whatever it held before.
        this.uploadState.g(SendState.ERROR);
    }

    /**
     * Document steps are added first, then the two liveness frames. Any flow type other than
     * COMPLETE, DOC or LIVENESS, including null, yields an empty list. Example: COMPLETE with the
     * step mapped to case 7 gives RG_FRONT, RG_BACK, LIVENESS_FRAME_SERIOUS, LIVENESS_FRAME_SMILE,
     * while LIVENESS alone gives just the two frames.
     */
    public static ArrayList documentTypesFor(DocumentFlow flowType, DocumentStep step) {
        return getDocumentTypes(flowType, step);
    }

    public static ArrayList getDocumentTypes(DocumentFlow flowType, DocumentStep step) {
        ArrayList types = new ArrayList<>();
        if (flowType == DocumentFlow.COMPLETE || flowType == DocumentFlow.DOC) {
            // A null step selects -1 and falls to default, as does a step whose table entry
            // matches no case, so both throw. The step is only read for COMPLETE and DOC, so a
            // LIVENESS flow accepts a null step.
            switch (step == null ? -1 : DocumentStepSwitchMap.$SwitchMap$app$documents$DocumentStep[step.ordinal()]) {
                case 1:
                    types.add(DocumentType.CNH);
                    break;
                case 2:
                    types.add(DocumentType.CRLV);
                    break;
                case 3:
                    types.add(DocumentType.PROOF_OF_ADDRESS);
                    break;
                case 4:
                    types.add(DocumentType.PROOF_OF_ADDRESS_BACK);
                    types.add(DocumentType.PROOF_OF_ADDRESS_FRONT);
                    break;
                case 5:
                    types.add(DocumentType.TYPIFIED);
                    break;
                case 6:
                    types.add(DocumentType.TYPIFIED_BACK);
                    types.add(DocumentType.TYPIFIED_FRONT);
                    break;
                case 7:
                    types.add(DocumentType.RG_FRONT);
                    types.add(DocumentType.RG_BACK);
                    break;
                case 8:
                    types.add(DocumentType.CRNM_FRONT);
                    types.add(DocumentType.CRNM_BACK);
                    break;
                case 9:
                    types.add(DocumentType.RNE_FRONT);
                    types.add(DocumentType.RNE_BACK);
                    break;
                case 10:
                    types.add(DocumentType.CIN_FRONT);
                    types.add(DocumentType.CIN_BACK);
                    break;
                case 11:
                    types.add(DocumentType.GENERIC);
                    break;
                case 12:
                    types.add(DocumentType.GENERIC_FRONT);
                    types.add(DocumentType.GENERIC_BACK);
                    break;
                default:
                    throw new IllegalArgumentException("Invalid GaltalorDocumentStep: " + step);
            }
        }
        if (flowType == DocumentFlow.COMPLETE || flowType == DocumentFlow.LIVENESS) {
            types.add(DocumentType.LIVENESS_FRAME_SERIOUS);
            types.add(DocumentType.LIVENESS_FRAME_SMILE);
        }
        return types;
    }
}
