/*
 * Wraps a single GenericDocumentType; the constructor rejects null with a NullPointerException
 * naming docType.
 */
package app.documents;

import app.model.DocumentType;
import kotlin.jvm.internal.Intrinsics;

public final class DocTypeHolder extends components.DocumentCaptureConfig {
    public final DocumentType docType;

    public DocTypeHolder(DocumentType genericDocumentType) {
        super(genericDocumentType);
        Intrinsics.checkNotNullParameter(genericDocumentType, "docType");
        this.docType = genericDocumentType;
    }
}
