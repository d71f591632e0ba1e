/*
 * Empty BitmapEncoder implementation that declares no members or behaviour of its own.
 */
package app.documents;

public final class BitmapEncoderImpl extends CaptureHandlerImpl implements BitmapEncoder {}
