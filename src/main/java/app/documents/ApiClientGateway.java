package app.documents;

/** The API client of the SDK's gateway calls, a separate instance from the session's. */
public final class ApiClientGateway {
    public final GaltalorSession client;

    public ApiClientGateway(GaltalorSession client) {
        this.client = client;
    }
}
