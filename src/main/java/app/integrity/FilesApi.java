package app.integrity;

import app.documents.Protocols;

import co.galtalor.sdk.core.send_files.data.api.FilesEndpoints;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The verification upload calls with the SDK's headers: x-vsdk the SDK version, x-sidw the
 * session id and x-tsid the session's start time. uploadProtocols sends the JSON protocol with its
 * flow type (D, L, B letters); upload sends the multipart form with the files.
 */
public final class FilesApi {
    public static final String SDK_VERSION = "3.8.1";

    private FilesApi() {
    }

    @SuppressWarnings("unchecked")
    public static Call<Object> uploadProtocols(FilesEndpoints endpoints, String authKey, String flowType, String sessionId, Protocols protocols) {
        return (Call) endpoints.uploadFiles(authKey, flowType, SDK_VERSION, sessionId, SessionIds.timestamp, protocols);
    }

    @SuppressWarnings("unchecked")
    public static Call<Object> upload(FilesEndpoints endpoints, String authKey, String sessionId, RequestBody metaInfos, RequestBody mtdf,
            RequestBody itgp, RequestBody packageName, RequestBody behavior, List<MultipartBody.Part> files, RequestBody fileKeys) {
        return (Call) endpoints.uploadFiles(authKey, SDK_VERSION, sessionId, SessionIds.timestamp, metaInfos, mtdf, itgp, packageName, behavior, files, fileKeys);
    }
}
