// The name the multi-step result handler uses for DocumentTypes' payload-subcategory mapping.
package app.documents;

import app.model.DocumentType;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

public abstract class DocumentTypeMapper extends DocumentTypes {
    public static DocumentType fromSubCategory(GaltalorPayload.SubCategory category) {
        return toDocumentType(category);
    }
}
