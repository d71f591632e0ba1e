// Stand-in for androidx.exifinterface.media.ExifInterface under its obfuscated name (E = setAttribute, A = saveAttributes).
package j0;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public class h_2 extends ExifInterface {
    public h_2(File file) throws IOException {
        super(file);
    }

    public void E(String tag, String value) {
        setAttribute(tag, value);
    }

    public void A() throws IOException {
        saveAttributes();
    }
}
