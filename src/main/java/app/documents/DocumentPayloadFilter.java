/*
 * Shared predicate that maps an GaltalorPayload to true only when its category is DOCUMENT, and to
 * false for every other category.
 */
package app.documents;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DocumentPayloadFilter extends Lambda implements Function1 {

    public static final DocumentPayloadFilter INSTANCE = new DocumentPayloadFilter(1);

    public DocumentPayloadFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an GaltalorPayload. Any other type raises ClassCastException.
        GaltalorPayload payload = (GaltalorPayload) obj;
        C5.i_2.f(payload, "it");
        return Boolean.valueOf(payload.getCategory() == GaltalorPayload.Category.DOCUMENT);
    }
}
