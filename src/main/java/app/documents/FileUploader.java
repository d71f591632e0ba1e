/*
 * Builds and sends one upload request for the given document types, using the stores held by the
 * session. Payloads come from two sources: collected files, which are skipped when the jsonUpload
 * flag is set, and payloads kept in the local data source. The stored device integrity is read,
 * then either a metadata JSON request or a multipart request is assembled from file parts, JSON
 * bodies and file keys. Along the way the session's UploadManager is changed (deviceInfo,
 * totalBytes, uploadedBytes) and is then handed to the ResponseCallback. A process-wide session id
 * in SessionIds is created on the first upload and reused after that.
 */
package app.documents;

import android.content.Context;
import android.util.Log;

import app.model.BehaviorItem;
import app.documents.DeviceInfo;
import app.callbacks.ResponseCallback;
import app.logging.LogLevel;
import app.integrity.SessionIds;
import app.integrity.FilesApi;
import app.util.SdkEnvironment;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FileUploader {
    /**
     * The session that supplies every store and the UploadManager used by uploadFiles.
     */
    public final GaltalorSession session;

    public FileUploader(GaltalorSession session) {
        this.session = session;
    }

    /**
     * Runs synchronously until the call is enqueued, and the network call itself is asynchronous.
     * An empty docTypes list sends nothing and at most writes a debug log. Any throwable,
     * including a JSONException from building the cm JSON, is rethrown unchecked through
     * sneakyThrow.
     */
    public final void uploadFiles(BehaviorItem behaviorItem, DeviceInfo deviceInfo, List docTypes) {
        try {
            List<PayloadHolder> fileData;
            DeviceIntegrityData deviceIntegrity;

            GaltalorSession session = this.session;

            if (docTypes.isEmpty()) {
                Context context = SdkEnvironment.context;
                if (context != null) {
                    LogLevel level = SdkEnvironment.level;
                    // Only logged above the minimal log level
                    if (level.ordinal() >= 1) {
                        Log.d("galtalorSdk", "Sending data: " + context.getString(2131820764));
                    }
                }
            } else {
                // With jsonUpload on, the types are only registered with documentStorage and no
                // file payloads are collected. As a result filePayloads and fileParts stay empty,
                // and only local payloads contribute.
                if (FeatureFlags.jsonUpload) {
                    session.documentStorage.clearDocuments(docTypes);

                    fileData = Collections.emptyList();
                } else {
                    fileData = session.collectPayloads(docTypes);
                }

                // The stored integrity is wrapped in Success or Failure and then unwrapped. The
                // net effect is that deviceIntegrity is either the stored value or null. When it
                // is null, every part derived from it (integrity payload, fingerprint, integrity
                // body, package name body) is null too.
                DeviceIntegrityData storedIntegrity = session.integrity.getDeviceData();
                UploadResult deviceIntegrityResult;
                if (storedIntegrity != null) {
                    deviceIntegrityResult = new IntegritySuccess<>(storedIntegrity);
                } else {
                    deviceIntegrityResult = new IntegrityFailure("Can't find device integrity");
                }

                if (deviceIntegrityResult instanceof IntegritySuccess) {
                    deviceIntegrity = (DeviceIntegrityData) ((IntegritySuccess) deviceIntegrityResult).getValue();
                } else {
                    deviceIntegrity = null;
                }

                // Local payloads also contribute their file keys, in list order. For example, two
                // local payloads with keys a and b give ["a","b"] in fileKeysBody.
                ArrayList<GaltalorPayload> localFileData = session.localDataSource.findPayloads(docTypes);
                List<String> localFileSha256 = new ArrayList<>(localFileData.size());

                for (GaltalorPayload galtalorPayload : localFileData) {
                    localFileSha256.add(galtalorPayload.getFileKey());
                }

                UploadManager uploadManager = (UploadManager) session.uploadRequests;
                // Set before the request is enqueued, so the callback that receives uploadManager
                // sees the current device info.
                uploadManager.deviceInfo = deviceInfo;

                final ArrayList<GaltalorPayload> filePayloads = new ArrayList<>(fileData.size());
                for (PayloadHolder entry : fileData) {
                    filePayloads.add(entry.payload);
                }

                // Collected payloads come first and local ones follow, and this order carries into
                // fileInfoList and the metadata JSON.
                ArrayList<GaltalorPayload> allPayloads = new ArrayList<>(filePayloads);
                allPayloads.addAll(localFileData);
                ArrayList fileInfoList = UploadManager.toFileInfoList(allPayloads);

                Behavior behaviorPayload;
                if (behaviorItem != null) {
                    behaviorPayload = UploadManager.toBehaviorPayload(behaviorItem);
                } else {
                    behaviorPayload = null;
                }

                IntegrityPayload deviceIntegrityPayload;
                if (deviceIntegrity != null) {
                    String str = deviceIntegrity.integrityToken;

                    if (str == null) {
                        str = "";
                    }

                    deviceIntegrityPayload = new IntegrityPayload(
                            str,
                            deviceIntegrity.errorCode,
                            deviceIntegrity.integrityErrorCode
                    );
                } else {
                    deviceIntegrityPayload = null;
                }

                String metadataFingerprint;
                if (deviceIntegrity != null) {
                    metadataFingerprint = deviceIntegrity.packageName;
                } else {
                    metadataFingerprint = null;
                }

                SettingsRepository settingsRepository;
                MtdfInfo cmPayload = new MtdfInfo((settingsRepository = uploadManager.settingsRepository).getSettings().cm);

                JSONArray files = new JSONArray();
                // Collected files are listed only if they exist on disk, under a "file_" prefix,
                // so a payload named front becomes file_front. Local payloads keep their plain
                // name and are listed without a disk check.
                for (GaltalorPayload payload : filePayloads) {
                    File file = payload.getFile();
                    if (file != null && file.exists()) {
                        files.put(UploadManager.buildFileJson("file_" + payload.getName(), payload.getCategory().getValue(),
                                payload.getSubCategory().getValue(), payload.getTag().getValue()));
                    }
                }
                for (GaltalorPayload payload : localFileData) {
                    files.put(UploadManager.buildFileJson(payload.getName(), payload.getCategory().getValue(),
                            payload.getSubCategory().getValue(), payload.getTag().getValue()));
                }

                JSONObject filesJson = new JSONObject();
                // A failure to add the array is only printed, and the body is still built from
                // whatever filesJson holds.
                try {
                    filesJson.put("files", files);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody filesBody = RequestBody.create(MediaType.parse("multipart/form-data"), filesJson.toString());

                JSONArray fileKeysJson = new JSONArray();
                for (String fileKey : localFileSha256) {
                    fileKeysJson.put(fileKey);
                }
                MediaType type = MediaType.parse("multipart/form-data");
                // Backslashes are stripped because JSONArray.toString escapes a forward slash as
                // "\/". A key a/b therefore goes out as a/b rather than a\/b.
                RequestBody fileKeysBody = RequestBody.create(type, fileKeysJson.toString().replace("\\", ""));

                ArrayList fileParts = new ArrayList<>();
                // Resets the byte total for this request before any file part is created.
                uploadManager.bytesUploaded = 0L;
                int size = filePayloads.size();
                for (int i = 0; i < size; i++) {
                    File file = filePayloads.get(i).getFile();
                    // Unlike the files JSON, this adds a part for any non-null file without
                    // checking that it exists.
                    if (file != null) {
                        fileParts.add(uploadManager.createFilePart(file));
                    }
                }

                SdkSettings settings = settingsRepository.getSettings();
                // The cm value is read again here for cmBody, which only the multipart path sends.
                // The metadata path uses cmPayload built earlier instead.
                String cmJson = new JSONObject().put("cm", settings.cm).toString();
                RequestBody cmBody = RequestBody.create(MediaType.parse("multipart/form-data"), cmJson);
                RequestBody integrityBody = deviceIntegrity != null ? UploadManager.integrityBody(deviceIntegrity) : null;
                RequestBody packageNameBody;
                if (deviceIntegrity != null) {
                    String packageName = deviceIntegrity.packageName;
                    packageNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), packageName);
                } else {
                    packageNameBody = null;
                }
                RequestBody behaviorBody = UploadManager.behaviorBody(behaviorItem);
                // The attempt number reaches only the metadata request.
                int attempt = uploadManager.attemptTracker.current();

                // Only one request is sent per call. The metadata path ignores the multipart
                // bodies built above, and the multipart path ignores cmPayload, fileInfoList and
                // the other metadata inputs.
                if (FeatureFlags.jsonUpload) {
                    String metadataJson = UploadManager.buildMetadataJson(allPayloads, behaviorItem);
                    uploadManager.lastReportedBytes = 0L;
                    // Start a new session when none exists yet
                    if (SessionIds.timestamp == null || SessionIds.uuid == null) {
                        SessionIds.uuid = UUID.randomUUID().toString();
                        SessionIds.timestamp = String.valueOf(System.currentTimeMillis());
                    }
                    // Reusing the static id ties every upload in the process to one session until
                    // those fields are cleared.
                    String sessionId = SessionIds.uuid;
                    MetadataRequest metadataRequest = new MetadataRequest(fileInfoList, behaviorPayload, deviceIntegrityPayload,
                            metadataFingerprint, cmPayload, attempt);
                    // Both branches enqueue with the same ResponseCallback(28, uploadManager), so
                    // response handling does not depend on which request was sent.
                    FilesApi.uploadProtocols(uploadManager.client, uploadManager.authToken, metadataJson, sessionId, metadataRequest)
                            .enqueue(new ResponseCallback(28, uploadManager));
                } else {
                    uploadManager.lastReportedBytes = 0L;
                    // Start a new session when none exists yet
                    if (SessionIds.timestamp == null || SessionIds.uuid == null) {
                        SessionIds.uuid = UUID.randomUUID().toString();
                        SessionIds.timestamp = String.valueOf(System.currentTimeMillis());
                    }
                    String sessionId = SessionIds.uuid;
                    FilesApi.upload(uploadManager.client, uploadManager.authToken, sessionId, filesBody, cmBody,
                                    integrityBody, packageNameBody, behaviorBody, fileParts, fileKeysBody)
                            .enqueue(new ResponseCallback(28, uploadManager));
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws. The throw keyword here only gives the compiler a
            // terminating statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
