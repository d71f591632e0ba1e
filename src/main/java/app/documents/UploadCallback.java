/*
 * Outcome callback taking a string on success and a Throwable on error.
 */
package app.documents;

public interface UploadCallback {
    void onSuccess(String result);

    void onError(Throwable error);
}
