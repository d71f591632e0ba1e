package app.documents;

/** The upload settings of one UploadRequests, read from its challenge store on each call. */
public final class SettingsRepository {
    public final UploadRequests uploads;

    public SettingsRepository(UploadRequests uploads) {
        this.uploads = uploads;
    }

    public SdkSettings getSettings() {
        return new SdkSettings(uploads.getChallenges().current().code);
    }
}
