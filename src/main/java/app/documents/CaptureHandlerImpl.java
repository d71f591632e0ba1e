// Converts a captured bitmap to the JPEG bytes that are saved and uploaded (BitmapEncoderImpl at the view models).
package app.documents;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class CaptureHandlerImpl implements BitmapEncoder {
    public static final int JPEG_QUALITY = 90;

    public final byte[] execute(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return out.toByteArray();
    }
}
