/*
 * Converts intent extras and incoming sub-categories to DocumentType, and maps types to slug
 * strings.
 */
package app.documents;

import android.content.Intent;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

import app.model.DocumentType;

public abstract class DocumentTypes {

    public static final DocumentType getDocumentTypeFromIntent(Intent intent) {
        // The extra is used directly as an ordinal into DocumentType.values(), with 0x14 when it
        // is absent; a value outside the array throws ArrayIndexOutOfBoundsException.
        int extra = intent.getIntExtra("document_type", 0x14);
        return DocumentType.values()[extra];
    }

    public static final DocumentType toDocumentType(GaltalorPayload.SubCategory category) {
        C5.i_2.f(category, "<this>");
        switch (category) {
            case CRLV:
                return DocumentType.CRLV;
            case CNH:
                return DocumentType.CNH;
            // Every other sub-category collapses to GENERIC.
            default:
                return DocumentType.GENERIC;
        }
    }

    public static final String getDocumentTypeSlug(DocumentType type) {
        C5.i_2.f(type, "<this>");
        switch (type) {
            case CRLV:
                return "crlv_digital";
            case CNH:
                return "cnh_digital";
            // Types without a digital slug return an empty string.
            default:
                return "";
        }
    }
}
