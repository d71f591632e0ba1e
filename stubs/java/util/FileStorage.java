// Stand-in for kotlin.io.FilesKt.writeBytes under a renamed name (arguments: bytes, file).
package util;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileStorage {
    private FileStorage() {
    }

    public static void writeBytes(byte[] bytes, File file) {
        FilesKt.writeBytes(file, bytes);
    }
}
