// Stand-in for kotlin.io.FilesKt.readText(file) (UTF-8) under its renamed name.
package I2;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.io.FilesKt;

public final class C3_2 {
    private C3_2() {
    }

    public static String b(File file) {
        return FilesKt.readText(file, StandardCharsets.UTF_8);
    }
}
