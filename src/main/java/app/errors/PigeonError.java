package app.errors;

/** webview.ChannelError under the name the Dart-side reply checks use. */
public class PigeonError extends webview.ChannelError {
    public PigeonError(String code, String message, Object details) {
        super(code, message, details);
    }
}
