package app.documents;

/** The API client of the SDK's session calls, kept by the initialized plugin. */
public final class ApiClientSession {
    public final GaltalorSession client;

    public ApiClientSession(GaltalorSession client) {
        this.client = client;
    }
}
