/*
 * Holds which step of a document flow is shown and the document step being worked on, and restores
 * both from a SavedStateHandle when saved values exist. The starting step follows the flow, and
 * any saved step replaces it.
 */
package app.documents;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.flow.DocumentFlow;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class DocumentStepViewModel extends ViewModel {
  public final MutableLiveData<DocumentStepType> currentStep;
  public DocumentStep documentStep;
  public final DocumentFlow flow;
  public final DocTypeManager deleteLocalFileUseCase;
  public final SavedStateHandle savedStateHandle;

  public DocumentStepViewModel(final DocumentFlow flow, final DocTypeManager deleteLocalFileUseCase, final DocumentStep documentStep, final SavedStateHandle handle) {
    super();
    this.flow = flow;
    this.deleteLocalFileUseCase = deleteLocalFileUseCase;
    this.documentStep = documentStep;
    this.savedStateHandle = handle;
    MutableLiveData<DocumentStepType> currentStep2;
    // Only the LIVENESS stage starts on LIVENESS_STEP; every other stage starts on DOCUMENT_STEP.
    if (flow == DocumentFlow.LIVENESS) {
      currentStep2 = new MutableLiveData<DocumentStepType>(DocumentStepType.LIVENESS_STEP);
    } else {
      currentStep2 = new MutableLiveData<DocumentStepType>(DocumentStepType.DOCUMENT_STEP);
    }
    this.currentStep = currentStep2;
    final DocumentStepType restoredStep = (DocumentStepType)handle.get("STATE_KEY");
    // A saved step overrides the flow default. setValue runs on the constructing thread, and
    // LiveData requires that to be the main thread.
    if (restoredStep != null) {
      currentStep2.setValue(restoredStep);
    }
    final DocumentStep restoredDocument = (DocumentStep)handle.get("DOCUMENT_STEP_KEY");
    // A null entry keeps the document step passed in, so a fresh start and a restore go through
    // the same constructor.
    if (restoredDocument != null) {
      this.documentStep = restoredDocument;
    }
  }

  // Bit 4 of defaultsMask uses no document step, bit 8 a new SavedStateHandle.
  public DocumentStepViewModel(final DocumentFlow flow, final DocTypeManager deleteLocalFileUseCase, final DocumentStep documentStep, final SavedStateHandle handle, final int defaultsMask, final DefaultConstructorMarker marker) {
    // For example, mask 12 sets both bits and gives a null document step with an empty handle,
    // while mask 0 passes every argument through.
    this(flow, deleteLocalFileUseCase, (defaultsMask & 4) != 0 ? null : documentStep, (defaultsMask & 8) != 0 ? new SavedStateHandle() : handle);
  }
}
