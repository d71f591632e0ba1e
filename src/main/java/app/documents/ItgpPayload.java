/*
 * Gson payload with a token under t0 and two optional integer codes under gic and ecgpi; all three
 * fields take part in equality and hashing.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class ItgpPayload {
    @SerializedName("t0")
    private final String token;
    @SerializedName("gic")
    private final Integer gicCode;
    @SerializedName("ecgpi")
    private final Integer ecgpiCode;

    /**
     * Arguments are stored in order as token, gicCode and ecgpiCode, whatever the parameter names
     * suggest.
     */
    public ItgpPayload(String name, Integer name2, Integer identifier) {
        this.token = name;
        this.gicCode = name2;
        this.ecgpiCode = identifier;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItgpPayload)) {
            return false;
        }
        ItgpPayload other = (ItgpPayload) o;
        if (!Intrinsics.areEqual(this.token, other.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gicCode, other.gicCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ecgpiCode, other.ecgpiCode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.token.hashCode() * 31;
        Integer name = this.gicCode;
        int gicHash = name == null ? 0 : name.hashCode();
        // Standard 31-multiplier chain where a null code counts as 0. With token hash h, gic null
        // and ecgpi 5, the result is (h * 31 + 0) * 31 + 5.
        int combined = (result + gicHash) * 31;
        Integer identifier = this.ecgpiCode;
        int ecgpiHash = identifier == null ? 0 : identifier.hashCode();
        return combined + ecgpiHash;
    }

    public final String toString() {
        // The text form reuses the JSON key names, not the field names.
        return "Itgp(t0=" + this.token + ", gic=" + this.gicCode + ", ecgpi=" + this.ecgpiCode + ")";
    }
}
