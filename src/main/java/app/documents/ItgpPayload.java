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
     * Arguments are stored in order as token, gicCode and ecgpiCode.
     */
    public ItgpPayload(String token, Integer gicCode, Integer ecgpiCode) {
        this.token = token;
        this.gicCode = gicCode;
        this.ecgpiCode = ecgpiCode;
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
        Integer gic = this.gicCode;
        int gicHash = gic == null ? 0 : gic.hashCode();
        // Standard 31-multiplier chain where a null code counts as 0. With token hash h, gic null
        // and ecgpi 5, the result is (h * 31 + 0) * 31 + 5.
        int combined = (result + gicHash) * 31;
        Integer ecgpi = this.ecgpiCode;
        int ecgpiHash = ecgpi == null ? 0 : ecgpi.hashCode();
        return combined + ecgpiHash;
    }

    public final String toString() {
        // The text form reuses the JSON key names, not the field names.
        return "Itgp(t0=" + this.token + ", gic=" + this.gicCode + ", ecgpi=" + this.ecgpiCode + ")";
    }
}
