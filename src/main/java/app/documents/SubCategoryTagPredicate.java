package app.documents;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

import kotlin.jvm.functions.Function1;

/** True for a payload of this subcategory with this tag (removeAll drops it before a newer copy is added). */
public final class SubCategoryTagPredicate implements Function1<Object, Boolean> {
    public final GaltalorPayload.SubCategory subCategory;
    public final GaltalorPayload.Tag tag;

    public SubCategoryTagPredicate(GaltalorPayload.SubCategory subCategory, GaltalorPayload.Tag tag) {
        this.subCategory = subCategory;
        this.tag = tag;
    }

    @Override
    public Boolean invoke(Object payload) {
        GaltalorPayload item = (GaltalorPayload) payload;
        return item.getSubCategory() == subCategory && item.getTag() == tag;
    }
}
