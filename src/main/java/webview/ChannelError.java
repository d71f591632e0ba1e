package webview;

/** An error the webview pigeon channels report: code, message and details go back to Dart as they are. */
public class ChannelError extends RuntimeException {
    public final String code;
    public final Object details;

    public ChannelError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
