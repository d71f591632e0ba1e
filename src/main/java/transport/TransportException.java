package transport;

/** The terminal link could not be made (DataModule.build). */
public class TransportException extends Exception {
    public TransportException(String message) {
        super(message);
    }
}
