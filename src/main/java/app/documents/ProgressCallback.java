package app.documents;

/** Progress and outcome of one verification upload. */
public interface ProgressCallback {
    void onProgress(float fraction);

    void onSuccess(String response);

    void onError(Throwable error);
}
