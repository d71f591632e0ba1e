/*
 * Wraps a whole number of centimeters that Gson reads and writes under the key cm, with equality
 * and hashing on that value alone, so new Centimeters(5) equals any other new Centimeters(5).
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

public final class Centimeters {

    @SerializedName("cm")
    private final int cm;

    public Centimeters(int cm) {
        this.cm = cm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Centimeters)) {
            return false;
        }
        Centimeters centimeters = (Centimeters) obj;
        return cm == centimeters.cm;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(cm);
    }

    @Override
    public final String toString() {
        return A.g_2.h(cm, "Mtdf(cm=", ")");
    }
}
