/*
 * Holds a Marker repository and a uiState holder created in the constructor, both fixed for the
 * model's lifetime.
 */
package app.documents;

public final class DocumentViewModel extends androidx.lifecycle.ViewModel {

    public final Marker repository;

    public final androidx.lifecycle.F_2 uiState;

    /** uiState under the name TutorialActivity reads: the tutorial pages it shows. */
    public final androidx.lifecycle.F_2 tutorialContent;

    public DocumentViewModel(Marker marker) {
        super();
        C5.i_2.f(marker, "repository");
        this.repository = marker;
        this.uiState = new androidx.lifecycle.F_2();
        this.tutorialContent = this.uiState;
    }
}
