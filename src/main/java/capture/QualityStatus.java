// Verdict on a camera frame of the document capture (PositionError in its switch table).
package capture;

/**
 * QualityChecksBarView.showStatus branches on the ordinal: 0 the document is out of position,
 * 1 and 2 placed but badly lit (too dark, too bright), 3 blurred, 4 reflections.
 */
public enum QualityStatus {
    POSITION_ERROR,
    LIGHT_ERROR,
    BRIGHTNESS_ERROR,
    BLUR_ERROR,
    REFLECTION_ERROR
}
