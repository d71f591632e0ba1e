package io.flutter.plugins.webviewflutter;

/** The webview_flutter pigeon enum for android.net.http.SslError types; raw is its value on the channel. */
public enum SslErrorType {
    DATE_INVALID(0),
    EXPIRED(1),
    ID_MISMATCH(2),
    INVALID(3),
    NOT_YET_VALID(4),
    UNTRUSTED(5),
    UNKNOWN(6);

    public final int raw;

    SslErrorType(int raw) {
        this.raw = raw;
    }

    public static SslErrorType ofRaw(int raw) {
        for (SslErrorType type : values()) {
            if (type.raw == raw) {
                return type;
            }
        }
        return null;
    }
}
