package app.bridge;

/** The options of a Firebase app as the Dart side receives them. */
public final class BridgeConfig {
    public final String apiKey;
    public final String appId;
    public final String messagingSenderId;
    public final String projectId;

    public BridgeConfig(String apiKey, String appId, String messagingSenderId, String projectId) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.messagingSenderId = messagingSenderId;
        this.projectId = projectId;
    }
}
