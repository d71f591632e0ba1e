package app.storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A value kept in one file of the app (the installation id): file is where it lives, save replaces it. */
public abstract class SharedInstance {
    public Object file;

    public void save(String value) throws IOException {
        File target = (File) file;
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.write(target.toPath(), value.getBytes(StandardCharsets.UTF_8));
    }
}
