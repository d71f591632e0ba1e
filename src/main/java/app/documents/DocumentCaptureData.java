/*
 * Value wrapper for one captured Bitmap frame; both equality and the hash follow the frame.
 */
package app.documents;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentCaptureData {
  public final Bitmap frame;

  public DocumentCaptureData(final Bitmap frame) {
    this.frame = frame;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DocumentCaptureData)) {
      return false;
    }
    // Intrinsics.areEqual allows null frames: two holders with null frames are equal, and a null
    // frame never equals a non-null one.
    if (!Intrinsics.areEqual(frame, ((DocumentCaptureData) other).frame)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    final Bitmap frame = this.frame;
    int hashCode = 0;
    // A null frame hashes to 0, which keeps the hash consistent with equals treating two null
    // frames as equal.
    if (frame == null) {
      hashCode = 0;
    } else {
      hashCode = frame.hashCode();
    }
    return hashCode;
  }

  @Override
  public final String toString() {
    return "DocumentCaptureData(frame=" + this.frame + ")";
  }
}
