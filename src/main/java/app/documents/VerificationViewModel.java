// VerificationViewModelBase under the name the multi-step screen and its result handler use.
package app.documents;

public class VerificationViewModel extends VerificationViewModelBase {
    public VerificationViewModel(GaltalorSession repository, ActivityDependency activityDependency, DocTypeManager failedDocuments) {
        super(repository, activityDependency, failedDocuments);
    }
}
