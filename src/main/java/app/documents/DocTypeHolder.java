/*
 * Wraps a single DocumentType; the constructor rejects null with a NullPointerException
 * naming docType.
 */
package app.documents;

import app.model.DocumentType;
import kotlin.jvm.internal.Intrinsics;

public final class DocTypeHolder extends components.DocumentCaptureConfig {
    public final DocumentType docType;

    public DocTypeHolder(DocumentType docType) {
        super(docType);
        Intrinsics.checkNotNullParameter(docType, "docType");
        this.docType = docType;
    }
}
