package app.encoding;

/** A value that no registered encoder can write. */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
