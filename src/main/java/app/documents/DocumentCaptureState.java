// Progress of a two-sided capture in the side selector (saved in its SavedStateHandle).
package app.documents;

public enum DocumentCaptureState {
    INITIAL,
    FRONT_PICTURE_TAKEN,
    BOTH_PICTURES_TAKEN
}
