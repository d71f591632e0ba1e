package app.bridge;

/** A Firebase app once initialised: its name, options and data-collection setting. */
public final class BridgeStatus {
    public final String name;
    public final BridgeConfig options;
    public final Boolean isAutomaticDataCollectionEnabled;

    public BridgeStatus(String name, BridgeConfig options, Boolean isAutomaticDataCollectionEnabled) {
        this.name = name;
        this.options = options;
        this.isAutomaticDataCollectionEnabled = isAutomaticDataCollectionEnabled;
    }
}
