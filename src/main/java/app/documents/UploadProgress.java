package app.documents;

import app.common.LiveDataResults;
import app.util.SdkEnvironment;

import java.util.List;

/**
 * Reports one verification upload to the multi-step view model: its state gets the server's answer
 * or the error. On error the local files of the documents that must be captured again are dropped:
 * all types for kind 0 (a capture upload), only the liveness frames for kind 1 (stored payloads).
 */
public class UploadProgress implements ProgressCallback {
    public final VerificationViewModelBase viewModel;
    public final List documentTypes;
    public final List frameTypes;
    public final int kind;

    public UploadProgress(VerificationViewModelBase viewModel, List documentTypes, List frameTypes, int kind) {
        this.viewModel = viewModel;
        this.documentTypes = documentTypes;
        this.frameTypes = frameTypes;
        this.kind = kind;
    }

    @Override
    public void onProgress(float fraction) {
        SdkEnvironment.log("Upload", "sent " + Math.round(fraction * 100) + "%");
    }

    @Override
    public void onSuccess(String response) {
        LiveDataResults.postSuccess(viewModel.state, response);
    }

    @Override
    public void onError(Throwable error) {
        LiveDataResults.postError(viewModel.errorState, error);
        viewModel.failedDocuments.update(kind == 1 ? frameTypes : documentTypes);
    }
}
