// Stand-in for androidx.exifinterface.media.ExifInterface (AndroidX AAR can't be used here), on android.media.ExifInterface.
package androidx.exifinterface.media;

import java.io.File;
import java.io.IOException;

/**
 * Delegates to the platform ExifInterface instead of AndroidX's own bundled parser.
 */
public class ExifInterface {
    private final android.media.ExifInterface delegate;

    public ExifInterface(File file) throws IOException {
        if (file == null) {
            throw new NullPointerException("file cannot be null");
        }
        this.delegate = new android.media.ExifInterface(file);
    }

    public void setAttribute(String tag, String value) {
        delegate.setAttribute(tag, value);
    }

    public void saveAttributes() throws IOException {
        delegate.saveAttributes();
    }
}
