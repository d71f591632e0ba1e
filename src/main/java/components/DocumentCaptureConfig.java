// The document type a manual capture is for; its picture size bounds come from it (DocTypeHolder at the view model).
package components;

import app.model.DocumentType;

public class DocumentCaptureConfig {
    public final DocumentType documentType;

    public DocumentCaptureConfig(DocumentType documentType) {
        this.documentType = documentType;
    }
}
