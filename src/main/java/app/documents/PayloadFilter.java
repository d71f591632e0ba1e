/*
 * Keeps a list of GaltalorPayload objects and picks out those whose subcategory matches one of the
 * requested document types.
 */
package app.documents;

import app.model.DocumentType;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

import java.util.ArrayList;
import java.util.List;

public class PayloadFilter {

    public static volatile PayloadFilter instance;
    public static final AttestationVerifier lock = new AttestationVerifier();

    public final ArrayList payloads = new ArrayList<>();
    public final ArrayList pendingFiles = payloads;

    /**
     * Types are first mapped to subcategories with GaltalorPayload.Companion.getSubCategory, then
     * payloads whose subcategory is among them are kept in stored order; an empty type list gives
     * an empty result, and a repeated type adds no payload twice.
     */
    public final ArrayList filterByDocTypes(List docTypes) {
        C5.i_2.f(docTypes, "docTypes");
        ArrayList subCategories = new ArrayList<>(q5.m_2.f(docTypes));
        for (DocumentType docType : (List<DocumentType>) docTypes) {
            subCategories.add(GaltalorPayload.Companion.getSubCategory(docType));
        }
        ArrayList payloads = this.payloads;
        ArrayList result = new ArrayList<>();
        for (Object next : payloads) {
            if (subCategories.contains(((GaltalorPayload) next).getSubCategory())) {
                result.add(next);
            }
        }
        return result;
    }

    /** filterByDocTypes as the uploads call it. */
    public final ArrayList<GaltalorPayload> findPayloads(List docTypes) {
        return filterByDocTypes(docTypes);
    }

    public final ArrayList<GaltalorPayload> convert(List docTypes) {
        return filterByDocTypes(docTypes);
    }

    public final ArrayList<GaltalorPayload> toPayloads(List docTypes) {
        return filterByDocTypes(docTypes);
    }
}
