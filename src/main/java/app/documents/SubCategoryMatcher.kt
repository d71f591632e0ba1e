package app.documents

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload

/** True for a payload whose subcategory is one of the given ones. */
class SubCategoryMatcher(private val subCategories: List<GaltalorPayload.SubCategory>) : (Any?) -> Boolean {
    override fun invoke(payload: Any?): Boolean = (payload as GaltalorPayload).subCategory in subCategories
}
