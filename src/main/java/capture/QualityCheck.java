// The quality checks of the document capture, in the order the check row moves through them.
package capture;

public enum QualityCheck {
    POSITION,
    LIGHT,
    BLUR,
    BRIGHTNESS
}
