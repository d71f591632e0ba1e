package app.integrity;

import app.documents.Protocols;

import co.galtalor.sdk.core.send_files.data.api.FilesEndpoints;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/** IntegrityApi under the names FileUploader calls: sendMetadata (JSON protocol) and uploadFiles (multipart). */
public final class UploadService extends IntegrityApi {
    private UploadService() {
    }

    public static Call<Object> sendMetadata(FilesEndpoints endpoints, String authKey, String flowType, String sessionId, Protocols protocols) {
        return uploadProtocols(endpoints, authKey, flowType, sessionId, protocols);
    }

    public static Call<Object> uploadFiles(FilesEndpoints endpoints, String authKey, String sessionId, RequestBody metaInfos, RequestBody mtdf,
            RequestBody itgp, RequestBody packageName, RequestBody behavior, List<MultipartBody.Part> files, RequestBody fileKeys) {
        return upload(endpoints, authKey, sessionId, metaInfos, mtdf, itgp, packageName, behavior, files, fileKeys);
    }
}
