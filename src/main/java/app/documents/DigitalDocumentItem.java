/*
 * A Parcelable holding an optional PDF Uri, name, size, document type and request code; every
 * field may be null. writeToParcel and createFromParcel must use the same field order, with a 0 or
 * 1 presence marker before each nullable Integer and before the enum.
 */
package app.documents;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.model.DocumentType;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalDocumentItem implements Parcelable {
    /**
     * Parcelable requires a static field named CREATOR, used when the object is read back.
     */
    public static final Creator<DigitalDocumentItem> CREATOR = new DocumentItemCreator();
    private final Uri documentPdf;
    private final String documentName;
    private final Integer documentSize;
    private final DocumentType documentType;
    private final Integer requestCode;
    /**
     * No argument is checked, so any field may be null.
     */
    public DigitalDocumentItem(Uri documentPdf, String documentName, Integer documentSize, DocumentType documentType, Integer requestCode) {
        this.documentPdf = documentPdf;
        this.documentName = documentName;
        this.documentSize = documentSize;
        this.documentType = documentType;
        this.requestCode = requestCode;
    }

    /**
     * Returns the name, not the Uri. requestCode has no getter in this class.
     */
    public final String getDocument() {
        return this.documentName;
    }

    public final Uri getDocumentPdf() {
        return this.documentPdf;
    }

    // The names the Kotlin screens read (fileName, uri).
    public final String getFileName() {
        return this.documentName;
    }

    public final Uri getUri() {
        return this.documentPdf;
    }

    public final Integer getDocumentSize() {
        return this.documentSize;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public final DocumentType getDocumentType() {
        return this.documentType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DigitalDocumentItem)) {
            return false;
        }
        DigitalDocumentItem other = (DigitalDocumentItem) obj;
        // The enum is compared by identity, which is enough because each constant exists once.
        return Intrinsics.areEqual(this.documentPdf, other.documentPdf) && Intrinsics.areEqual(this.documentName, other.documentName) && Intrinsics.areEqual(this.documentSize, other.documentSize) && this.documentType == other.documentType && Intrinsics.areEqual(this.requestCode, other.requestCode);
    }

    @Override
    public final int hashCode() {
        Uri uri = this.documentPdf;
        int hash = 0;
        // Each null field adds 0 before the next multiply by 31; an item with every field null
        // hashes to 0.
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        String str = this.documentName;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.documentSize;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        DocumentType type = this.documentType;
        int hashCode4 = (hashCode3 + (type == null ? 0 : type.hashCode())) * 31;
        Integer num2 = this.requestCode;
        if (num2 != null) {
            hash = num2.hashCode();
        }
        return hashCode4 + hash;
    }

    @Override
    public final String toString() {
        Uri uri = this.documentPdf;
        String str = this.documentName;
        Integer num = this.documentSize;
        DocumentType type = this.documentType;
        Integer num2 = this.requestCode;
        StringBuilder sb = new StringBuilder("DigitalDocumentItem(documentPdf=");
        sb.append(uri);
        sb.append(", documentName=");
        sb.append(str);
        sb.append(", documentSize=");
        sb.append(num);
        sb.append(", documentType=");
        sb.append(type);
        sb.append(", requestCode=");
        sb.append(num2);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // writeParcelable records a null Uri by itself, so no separate marker is written here.
        parcel.writeParcelable(this.documentPdf, i);
        parcel.writeString(this.documentName);
        Integer num = this.documentSize;
        // Example: a size of 2048 writes 1 then 2048; a null size writes only 0.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
        DocumentType type = this.documentType;
        if (type == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The type is written by name, not ordinal. Reordering the constants is harmless, but
            // renaming one makes valueOf throw IllegalArgumentException on read.
            parcel.writeString(type.name());
        }
        Integer num2 = this.requestCode;
        if (num2 == null) {
            parcel.writeInt(0);
            // The early return leaves no value after the 0 marker, matching the read side.
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(num2.intValue());
    }

    public static final class DocumentItemCreator implements Creator<DigitalDocumentItem> {
        @Override
        public final DigitalDocumentItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The class loader of DigitalDocumentItem is used to find the Uri creator. Reads must
            // follow the write order exactly, or every later field is misread.
            Uri uri = (Uri) parcel.readParcelable(DigitalDocumentItem.class.getClassLoader());
            String readString = parcel.readString();
            // The marker is read first, and the value is read only if the marker is nonzero.
            Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            DocumentType type = parcel.readInt() == 0 ? null : DocumentType.valueOf(parcel.readString());
            // Java evaluates arguments left to right, so the request code written last is also
            // read last, after the earlier fields.
            return new DigitalDocumentItem(uri, readString, valueOf, type, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public final DigitalDocumentItem[] newArray(int size) {
            // Part of the Creator contract; returns an array of nulls of the requested size.
            return new DigitalDocumentItem[size];
        }
    }
}
