// A digital document whose signature could not be checked (the upload screen shows FEEDBACK_FAIL_SIGNAL for it).
package app.network;

public class SignalException extends Exception {
    public SignalException(String message) {
        super(message);
    }
}
