/*
 * Wraps a single GenericDocumentType; the constructor rejects null with a NullPointerException
 * naming docType.
 */
package app.documents;

import document.GenericDocumentType;
import kotlin.jvm.internal.Intrinsics;

public final class DocTypeHolder {
    public final GenericDocumentType docType;

    public DocTypeHolder(GenericDocumentType genericDocumentType) {
        Intrinsics.checkNotNullParameter(genericDocumentType, "docType");
        this.docType = genericDocumentType;
    }
}
