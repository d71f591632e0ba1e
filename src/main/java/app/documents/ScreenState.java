// State of the document capture overlay frame (OverlayStatus at the capture coroutine).
package app.documents;

public enum ScreenState {
    READY,
    SUCCESS
}
