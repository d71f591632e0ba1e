/*
 * Predicate over payloads that is true when the payload's sub-category appears in the given list;
 * removeAll uses it to drop every matching payload.
 */
package app.documents;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubCategoryFilter extends Lambda implements Function1 {
    public final ArrayList subCategories;

    public SubCategoryFilter(ArrayList subCategories) {
        super(1);
        this.subCategories = subCategories;
    }

    @Override
    public final Object invoke(Object it) {
        GaltalorPayload payload = (GaltalorPayload) it;
        Intrinsics.checkNotNullParameter(payload, "it");
        // Membership uses equals, so an empty list matches nothing and duplicates in the list
        // change nothing.
        return subCategories.contains(payload.getSubCategory());
    }
}
