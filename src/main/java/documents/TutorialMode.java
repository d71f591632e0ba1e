// Which tutorial a TutorialActivity shows (Tutorial at the click listener); null when there is none to track.
package documents;

public enum TutorialMode {
    TUTORIAL,
    MANUAL_CAPTURE
}
