/*
 * Throwable carrying a numeric kind. The list constructor always sets kind 2 and adds the error
 * list's string form to the message.
 */
package app.documents;

import java.util.List;

public class ImageUploadException extends Throwable {
  public final int kind;

  public ImageUploadException(String message, int kind) {
    // The superclass fills in the stack trace before kind is set, so kind 3 asks it not to.
    super(message, null, true, kind != 3);
    this.kind = kind;
  }

  public ImageUploadException(List uploadError) {
    super("Image upload to provider has failed | Error list: " + uploadError);
    this.kind = 2;
  }

  // Kind 3 does not capture a stack trace.
  @Override
  public Throwable fillInStackTrace() {
    // Skipping the capture makes a kind 3 instance cheap to create.
    switch (kind) {
      case 3:
        synchronized (this) {}
        return this;
      default:
        return super.fillInStackTrace();
    }
  }
}
