// Upload state of the send screen (UploadState in SendDataActivity).
package app.documents;

public enum SendState {
    SENDING,
    COMPLETE,
    ERROR
}
