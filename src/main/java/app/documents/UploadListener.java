package app.documents;

/** Told of every verification upload answer: the HTTP code (0 without an answer) and its body or error. */
public interface UploadListener {
    void onUploadResult(int code, String message);
}
