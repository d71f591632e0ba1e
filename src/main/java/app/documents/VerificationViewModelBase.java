// View model of the multi-step verification: the session it sends through, whether a printed document was captured, and the sending state.
package app.documents;

import androidx.lifecycle.F_2;

public class VerificationViewModelBase extends androidx.lifecycle.ViewModel {
    public final GaltalorSession repository;
    public final ActivityDependency activityDependency;
    /** Drops the local files of documents whose upload failed, so they are captured again. */
    public final DocTypeManager failedDocuments;
    public final F_2 printedCaptured = new F_2(Boolean.FALSE);
    /** LoadingState, then the CompletedResult or ErrorResult of sending; the screen observes it as stepStatus. */
    public final F_2 state = new F_2();
    public final F_2 stepStatus = state;
    public final F_2 errorState = state;

    public VerificationViewModelBase(GaltalorSession repository, ActivityDependency activityDependency, DocTypeManager failedDocuments) {
        this.repository = repository;
        this.activityDependency = activityDependency;
        this.failedDocuments = failedDocuments;
    }
}
