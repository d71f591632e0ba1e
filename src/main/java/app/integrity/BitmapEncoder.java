// Turns a picture into the Base64 text of its JPEG, the form the image-quality check and the verifier take.
package app.integrity;

import android.graphics.Bitmap;
import android.util.Base64;

import app.documents.CaptureHandlerImpl;

public final class BitmapEncoder {
    private BitmapEncoder() {
    }

    public static String encode(Bitmap bitmap) {
        return Base64.encodeToString(new CaptureHandlerImpl().execute(bitmap), Base64.NO_WRAP);
    }
}
