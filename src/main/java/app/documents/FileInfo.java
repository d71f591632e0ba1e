/*
 * Describes one file as a Gson-serialisable value: a temporary URI, a name, a category, a
 * subcategory, a tag, a sequence number and a content type, all fixed at construction. equals,
 * hashCode and toString cover the same seven fields, so two instances built from identical values
 * compare equal and hash alike.
 */
package app.documents;

import app.integrity.HashHelper;
import com.google.gson.annotations.SerializedName;

public final class FileInfo {

    /**
     * Filled from the constructor's fileKey argument; Gson writes it under tempUri, while toString
     * labels it fileKey.
     */
    @SerializedName("tempUri")
    private final String tempUri;

    @SerializedName("name")
    private final String name;

    @SerializedName("category")
    private final String category;

    @SerializedName("subCategory")
    private final String subCategory;

    @SerializedName("tag")
    private final String tag;

    @SerializedName("sequenceNumber")
    private final int sequenceNumber;

    @SerializedName("contentType")
    private final String contentType;

    /**
     * The five string arguments before sequenceNumber go through C5.i_2.f with their names;
     * contentType does not.
     */
    public FileInfo(String fileKey, String name, String category, String subCategory, String tag, int sequenceNumber, String contentType) {
        C5.i_2.f(fileKey, "fileKey");
        C5.i_2.f(name, "name");
        C5.i_2.f(category, "category");
        C5.i_2.f(subCategory, "subCategory");
        C5.i_2.f(tag, "tag");
        this.tempUri = fileKey;
        this.name = name;
        this.category = category;
        this.subCategory = subCategory;
        this.tag = tag;
        this.sequenceNumber = sequenceNumber;
        this.contentType = contentType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileInfo)) {
            return false;
        }
        FileInfo fileInfo = (FileInfo) obj;
        // Any object that is not a FileInfo, null included, is unequal. The int sequenceNumber is
        // compared with ==, and the other fields through C5.i_2.a.
        return C5.i_2.a(this.tempUri, fileInfo.tempUri) && C5.i_2.a(this.name, fileInfo.name) && C5.i_2.a(this.category, fileInfo.category) && C5.i_2.a(this.subCategory, fileInfo.subCategory) && C5.i_2.a(this.tag, fileInfo.tag) && this.sequenceNumber == fileInfo.sequenceNumber && C5.i_2.a(this.contentType, fileInfo.contentType);
    }

    @Override
    public final int hashCode() {
        // tempUri's hash is multiplied by 31, then folded with name, category, subCategory and tag
        // in that order through HashHelper.combine, each time with the multiplier argument 31.
        int hash = HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(this.tempUri.hashCode() * 31, 31, this.name), 31, this.category), 31, this.subCategory), 31, this.tag);
        // Example: with a folded value H and sequenceNumber 4, Integer.hashCode gives 4, so this
        // is (4 + H) * 31, wrapping on int overflow, before contentType's hash is added.
        int withSequence = (Integer.hashCode(this.sequenceNumber) + hash) * 31;
        return (this.contentType == null ? 0 : this.contentType.hashCode()) + withSequence;
    }

    @Override
    public final String toString() {
        String tempUri = this.tempUri;
        String name = this.name;
        String category = this.category;
        String subCategory = this.subCategory;
        String tag = this.tag;
        int sequenceNumber = this.sequenceNumber;
        String contentType = this.contentType;
        return androidx.datastore.preferences.protobuf.q_2.l(new StringBuilder("FileInfo(fileKey=").append(tempUri)
                .append(", name=").append(name).append(", category=").append(category).append(", subCategory=").append(subCategory)
                .append(", tag=").append(tag).append(", sequenceNumber=").append(sequenceNumber).append(", contentType="), contentType, ")");
    }
}
