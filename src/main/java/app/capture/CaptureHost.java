// A screen that takes document pictures (the automatic and the manual capture), as DocumentPictureListener holds it.
package app.capture;

public interface CaptureHost {
}
