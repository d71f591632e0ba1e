/*
 * Holds one image-integrity challenge code for an upload; Gson writes it under the key cm, and
 * equality, hash and text form use that code alone.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

/** The image-integrity challenge code an upload carries ("mtdf": {"cm": code}). */
public class MtdfInfo {
    @SerializedName("cm")
    private final int cm;

    public MtdfInfo(int cm) {
        this.cm = cm;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MtdfInfo && ((MtdfInfo) o).cm == cm;
    }

    @Override
    public int hashCode() {
        return cm;
    }

    @Override
    public String toString() {
        return "Mtdf(cm=" + cm + ")";
    }
}
