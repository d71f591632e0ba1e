package app.callbacks;

import java.io.IOException;

import app.documents.UploadRequests;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Kind 28: the answer to a verification upload (protocol or multipart) sent by the target
 * UploadRequests. A 2xx answer ends the upload's attempts and reaches its progress callback as
 * success with the body; any other answer (HttpException) or a failed call counts one more
 * attempt and reaches it as an error. The upload listener hears every answer.
 */
public class ResponseCallback implements Callback<Object> {
    public final int kind;
    public final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        UploadRequests uploads = (UploadRequests) target;
        String body;
        try {
            ResponseBody content = response.isSuccessful() ? (ResponseBody) response.body() : response.errorBody();
            body = content != null ? content.string() : "";
        } catch (IOException e) {
            body = String.valueOf(e);
        }
        if (response.isSuccessful()) {
            uploads.storage.delivered();
            if (uploads.progress != null) {
                uploads.progress.onSuccess(body);
            }
        } else {
            uploads.storage.failed();
            if (uploads.progress != null) {
                uploads.progress.onError(new HttpException(response));
            }
        }
        if (uploads.listener != null) {
            uploads.listener.onUploadResult(response.code(), body);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable error) {
        UploadRequests uploads = (UploadRequests) target;
        uploads.storage.failed();
        if (uploads.progress != null) {
            uploads.progress.onError(error);
        }
        if (uploads.listener != null) {
            uploads.listener.onUploadResult(0, String.valueOf(error));
        }
    }
}
