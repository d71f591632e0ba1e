package app.documents;

import app.crypto.AttemptCounter;
import app.model.BehaviorItem;

import co.galtalor.sdk.core.send_files.data.api.FilesEndpoints;
import co.galtalor.sdk.documents.digital.data.api.DigitalDocumentsEndpoints;
import co.galtalor.sdk.documents.typification.data.api.TypifyEndpoints;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * UploadRequests under the names FileUploader uses: the device info of the upload, its settings,
 * the attempt counter (the storage), the files client and auth token, and the static builders.
 */
public class UploadManager extends UploadRequests {
    public DeviceInfo deviceInfo;
    public final SettingsRepository settingsRepository = new SettingsRepository(this);
    public final AttemptCounter attemptTracker;
    public final FilesEndpoints client;
    public final String authToken;

    public UploadManager(AttemptCounter storage, UploadListener listener, FilesEndpoints filesEndpoints, ChallengeStore holder, DigitalDocumentsEndpoints digitalDocumentsEndpoints, TypifyEndpoints typifyEndpoints, String authKey) {
        super(storage, listener, filesEndpoints, holder, digitalDocumentsEndpoints, typifyEndpoints, authKey);
        this.attemptTracker = storage;
        this.client = filesEndpoints;
        this.authToken = authKey;
    }

    public static ArrayList toFileInfoList(List files) {
        return toFileInfos(files);
    }

    public static Behavior toBehaviorPayload(BehaviorItem item) {
        return toBehavior(item);
    }

    public static RequestBody integrityBody(DeviceIntegrityData deviceData) throws JSONException {
        return buildDeviceBody(deviceData);
    }

    public static RequestBody behaviorBody(BehaviorItem behavior) throws JSONException {
        return buildAddressBody(behavior);
    }

    /** The flow-type header (D, L, B letters) of the metadata request. */
    public static String buildMetadataJson(List files, BehaviorItem behavior) {
        return categoryCode(files, behavior);
    }
}
