/*
 * Keeps a list of GaltalorPayload objects and picks out those whose subcategory matches one of the
 * requested document types.
 */
package app.documents;

import app.model.DocumentType;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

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
    public final ArrayList filterByDocTypes(List list) {
        C5.i_2.f(list, "docTypes");
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (DocumentType docType : (List<DocumentType>) list) {
            arrayList.add(GaltalorPayload.Companion.getSubCategory(docType));
        }
        ArrayList arrayList2 = this.payloads;
        ArrayList arrayList3 = new ArrayList<>();
        for (Object next : arrayList2) {
            if (arrayList.contains(((GaltalorPayload) next).getSubCategory())) {
                arrayList3.add(next);
            }
        }
        return arrayList3;
    }

    /** filterByDocTypes as the uploads call it. */
    public final ArrayList<GaltalorPayload> findPayloads(List list) {
        return filterByDocTypes(list);
    }

    public final ArrayList<GaltalorPayload> convert(List list) {
        return filterByDocTypes(list);
    }

    public final ArrayList<GaltalorPayload> toPayloads(List list) {
        return filterByDocTypes(list);
    }
}
