// Remote switch of the digital document upload: true asks for an upload URL first instead of announcing the file.
package app.documents;

public final class UploadSettings {
    public static boolean useUploadUrls;

    private UploadSettings() {
    }
}
