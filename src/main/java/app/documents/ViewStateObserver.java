// Turns the upload fragment's posted DocumentResult (success or error) into the screen state it shows.
package app.documents;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class ViewStateObserver implements Observer<Object> {
    public final DigitalDocumentUploadFragment fragment;

    public ViewStateObserver(DigitalDocumentUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // onChanged hands the value to invoke so the same handling can also be called directly;
        // the returned Unit is dropped.
        invoke(value);
    }

    public Object invoke(Object value) {
        FilesViewModel viewModel = (FilesViewModel) fragment.viewModelLazy.a();
        // Any value that is neither a CompletedResult nor an ErrorResult leaves mutableFileState
        // untouched.
        if (value instanceof CompletedResult) {
            DocumentResult result = (DocumentResult) ((CompletedResult) value).value;
            // The success state carries the uploaded file's key and payload, and its third
            // argument is always null.
            viewModel.mutableFileState.setValue(new DocumentFileState.FileUploadedSuccess(result.fileKey, result.payload, null));
        } else if (value instanceof ErrorResult) {
            viewModel.mutableFileState.setValue(new DocumentFileState.FileFailure(((ErrorResult) value).error));
        }
        return Unit.INSTANCE;
    }
}
