/*
 * Holds a Marker repository and a uiState holder created in the constructor, both fixed for the
 * model's lifetime.
 */
package app.documents;

public final class DocumentViewModel extends androidx.lifecycle.d0_2 {

    public final Marker repository;

    public final androidx.lifecycle.F_2 uiState;

    public DocumentViewModel(Marker marker) {
        super();
        C5.i_2.f(marker, "repository");
        this.repository = marker;
        this.uiState = new androidx.lifecycle.F_2();
    }
}
