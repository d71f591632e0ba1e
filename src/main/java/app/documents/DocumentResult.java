/*
 * Value pairing an upload payload with a file key, with equals, hashCode and toString over both.
 */
package app.documents;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentResult {
    public final String fileKey;
    public final GaltalorPayload payload;

    public DocumentResult(GaltalorPayload galtalorPayload, String fileKey) {
        // Only the payload is null-checked. A null fileKey is accepted here; equals and hashCode
        // both treat it null-safely.
        Intrinsics.checkNotNullParameter(galtalorPayload, "payload");
        this.payload = galtalorPayload;
        this.fileKey = fileKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentResult)) {
            return false;
        }
        DocumentResult documentResult = (DocumentResult)obj;
        return Intrinsics.areEqual(this.payload, documentResult.payload) && Intrinsics.areEqual(this.fileKey, documentResult.fileKey);
    }

    public final int hashCode() {
        return (this.fileKey == null ? 0 : this.fileKey.hashCode()) + (this.payload.hashCode() * 31);
    }

    public final String toString() {
        // The text form is labelled DigitalFileUploadItem, not DocumentResult, which matters when
        // searching logs.
        StringBuilder sb = new StringBuilder("DigitalFileUploadItem(payload=");
        sb.append(this.payload);
        sb.append(", fileKey=");
        sb.append(this.fileKey);
        sb.append(")");
        return sb.toString();
    }
}
