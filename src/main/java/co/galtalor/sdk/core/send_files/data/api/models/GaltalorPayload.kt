/*
 * Describes one file to upload by its name, tag, category and subcategory, plus either a local
 * File or a file key. Companion factories derive these fields from a DocumentType, taking tag and
 * subcategory from its ordinal. The payload is Parcelable, and writeToParcel and Creator must
 * share one field order.
 */
package co.galtalor.sdk.core.send_files.data.api.models

import android.os.Parcel
import android.os.Parcelable
import app.model.DocumentType
import app.sharing.InputType
import app.documents.DocumentTypes
import java.io.File

/**
 * Only getPayload sets file, and only the other two factories set fileKey; each of them leaves the
 * other field at its default.
 */
data class GaltalorPayload(var name: String,
                         var tag: Tag,
                         var category: Category,
                         var subCategory: SubCategory,
                         var file: File? = null,
                         var fileKey: String = "") : Parcelable {
    enum class Tag(var value: String) {
        FRONT("front"),
        BACK("back"),
        FULL("full"),
        SMILE("smile"),
        DEFAULT("default"),
        DIGITAL("digital")
    }

    enum class Category(var value: String) {
        DOCUMENT("document"),
        PHOTO("photo")
    }

    enum class SubCategory(var value: String) {
        CRLV("crlv"),
        CNH("cnh"),
        RG("rg"),
        CRNM("crnm"),
        RNE("rne"),
        CIN("cin"),
        TYPIFIED("doc"),
        POA("poa"),
        DEFAULT("generic"),
        SELFIE("selfie"),
        DIGITAL("digital")
    }

    /**
     * Enums are written by constant name, not by value, so Creator can rebuild them with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(tag.name)
        parcel.writeString(category.name)
        parcel.writeString(subCategory.name)
        parcel.writeSerializable(file)
        parcel.writeString(fileKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GaltalorPayload> = Creator()

        /**
         * Only the two liveness frame types count as photos, and every other type is a document.
         */
        private fun getCategory(docType: DocumentType) : Category {
            return when(docType) {
                DocumentType.LIVENESS_FRAME_SERIOUS, DocumentType.LIVENESS_FRAME_SMILE -> Category.PHOTO
                else -> Category.DOCUMENT
            }
        }

        /**
         * Because this maps by ordinal, reordering DocumentType changes the results, and any
         * ordinal above 24 throws. Example: ordinal 9 falls in 8..10 and yields RNE.
         */
        fun getSubCategory(docType: DocumentType) : SubCategory {
            // Branches follow the declaration order of DocumentType
            return when(docType.ordinal) {
                0 -> SubCategory.CNH
                1 -> SubCategory.CRLV
                2, 3, 4 -> SubCategory.RG
                5, 6, 7 -> SubCategory.CRNM
                8, 9, 10 -> SubCategory.RNE
                11, 12, 13 -> SubCategory.CIN
                14, 15, 16 -> SubCategory.TYPIFIED
                17, 18, 19 -> SubCategory.POA
                20, 21, 22 -> SubCategory.DEFAULT
                23, 24 -> SubCategory.SELFIE
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Ordinals 5 to 22 come in triples of FULL, FRONT and BACK, while the triple 2 to 4 has
         * DIGITAL in place of FULL. Example: ordinal 12 gives FRONT here and CIN from
         * getSubCategory.
         */
        fun getTag(docType: DocumentType) : Tag {
            // Branches follow the declaration order of DocumentType
            return when(docType.ordinal) {
                0, 1, 5, 8, 11, 14, 17, 20 -> Tag.FULL
                2 -> Tag.DIGITAL
                3, 6, 9, 12, 15, 18, 21 -> Tag.FRONT
                4, 7, 10, 13, 16, 19, 22 -> Tag.BACK
                23 -> Tag.DEFAULT
                24 -> Tag.SMILE
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Printed input uses the type's label and its ordinal tag, and any other input uses the
         * slug and is always tagged DIGITAL. The !! throws if the chosen name is null.
         */
        fun getDocumentPayload(docType: DocumentType, inputType: InputType, fileKey: String): GaltalorPayload {
            return GaltalorPayload(
                name = (if (inputType == InputType.PRINTED) {
                    docType.label
                } else {
                    DocumentTypes.getDocumentTypeSlug(docType)
                })!!,
                tag = if (inputType == InputType.PRINTED) getTag(docType) else Tag.DIGITAL,
                category = Category.DOCUMENT,
                subCategory = getSubCategory(docType),
                fileKey = fileKey
            )
        }

        /**
         * The index keeps frame names distinct. For example, index 2 appends "-2" to the label,
         * and the category is PHOTO whatever the type.
         */
        fun getLivenessPayload(docType: DocumentType, fileKey: String, index: Int): GaltalorPayload {
            return GaltalorPayload(
                name = docType.label + "-" + index,
                tag = getTag(docType),
                category = Category.PHOTO,
                subCategory = getSubCategory(docType),
                fileKey = fileKey
            )
        }

        fun getPayload(file: File, docType: DocumentType) : GaltalorPayload {
            return GaltalorPayload(
                name = file.name,
                tag = getTag(docType),
                category = getCategory(docType),
                subCategory = getSubCategory(docType),
                file = file
            )
        }
    }

    class Creator : Parcelable.Creator<GaltalorPayload> {

        /**
         * Reads follow writeToParcel's order exactly. An unknown enum name makes valueOf throw,
         * and a null string fails on !!.
         */
        override fun createFromParcel(parcel: Parcel): GaltalorPayload {
            return GaltalorPayload(
                parcel.readString()!!,
                Tag.valueOf(parcel.readString()!!),
                Category.valueOf(parcel.readString()!!),
                SubCategory.valueOf(parcel.readString()!!),
                parcel.readSerializable() as File?,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GaltalorPayload?> {
            return arrayOfNulls(size)
        }
    }
}
