package app.transport;

import java.net.URL;

/** The backend's answer to one upload: HTTP code (0 when no answer came), redirect target, wait before the next upload. */
public final class TransportResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public TransportResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }

    public boolean isOk() {
        return code == 200;
    }

    /** Worth retrying later: no answer, a server error or 404. */
    public boolean isTransientError() {
        return code == 0 || code >= 500 || code == 404;
    }

    public boolean isInvalidPayload() {
        return code == 400;
    }
}
