package errors;

/** A captured document picture could not be read back from storage. */
public final class DocumentLoadException extends RuntimeException {
}
