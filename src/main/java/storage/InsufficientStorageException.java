// Thrown when a picture does not fit in the free space of the data partition.
package storage;

import java.io.IOException;

public final class InsufficientStorageException extends IOException {
    public InsufficientStorageException() {
        super("Not enough free space to save the picture");
    }
}
