// app.documents.UploadCallback as the send screen's view model takes it: errors arrive as their message.
package app.model;

public interface UploadCallback extends app.documents.UploadCallback {
    void onError(String message);

    @Override
    default void onError(Throwable error) {
        onError(String.valueOf(error.getMessage()));
    }
}
