package app.documents;

import java.util.List;

/** UploadProgress as the stored-payloads upload names it. */
public final class PayloadCallback extends UploadProgress {
    public PayloadCallback(VerificationViewModelBase viewModel, List documentTypes, List frameTypes, int kind) {
        super(viewModel, documentTypes, frameTypes, kind);
    }
}
