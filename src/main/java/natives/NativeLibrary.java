package natives;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Loads the TEE client's native library once per class loader; its path comes from the system property tee.library. */
public final class NativeLibrary {
    private static boolean loaded;

    private NativeLibrary() {
    }

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        String path = System.getProperty("tee.library");
        if (path == null) {
            System.loadLibrary("teestub");
        } else {
            try {
                System.load(new File(path).getAbsolutePath());
            } catch (UnsatisfiedLinkError alreadyLoadedElsewhere) {
                // A library binds to one class loader; another loader gets its own copy.
                try {
                    File copy = File.createTempFile("tee", ".so");
                    copy.deleteOnExit();
                    Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    System.load(copy.getAbsolutePath());
                } catch (java.io.IOException e) {
                    throw alreadyLoadedElsewhere;
                }
            }
        }
        loaded = true;
    }
}
