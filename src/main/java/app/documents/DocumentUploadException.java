package app.documents;

import java.util.List;

/** ImageUploadException for a picked document: the (code, error) pairs the provider answered. */
public final class DocumentUploadException extends ImageUploadException {
    public DocumentUploadException(List uploadError) {
        super(uploadError);
    }
}
