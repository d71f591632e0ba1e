package app.transport;

import app.logrequest.LogRequestBatch;

import java.net.URL;

/** One upload request: where it goes, its API key (may be null) and the batch it carries. */
public final class HttpRequest {
    public final URL url;
    public final LogRequestBatch body;
    public final String apiKey;

    public HttpRequest(URL url, LogRequestBatch body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }

    public HttpRequest withUrl(URL newUrl) {
        return new HttpRequest(newUrl, body, apiKey);
    }
}
