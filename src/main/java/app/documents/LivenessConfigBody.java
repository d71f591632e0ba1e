/*
 * Gson request body that carries two liveness flags, serialized under the keys tutorial and
 * fallback.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

public final class LivenessConfigBody {
    @SerializedName("tutorial")
    private final boolean tutorial;
    @SerializedName("fallback")
    private final boolean fallback;

    public LivenessConfigBody(boolean tutorial, boolean fallback) {
        this.tutorial = tutorial;
        this.fallback = fallback;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LivenessConfigBody)) {
            return false;
        }
        LivenessConfigBody other = (LivenessConfigBody) o;
        if (tutorial != other.tutorial) {
            return false;
        }
        return fallback == other.fallback;
    }

    public final int hashCode() {
        // Yields values from 0 to 32. Tutorial true with fallback false gives 1 * 31 + 0 = 31, and
        // both true give 32, so all four combinations hash differently.
        int tutorialHash = tutorial ? 1 : 0;
        int fallbackHash = fallback ? 1 : 0;
        return ((tutorialHash * 31) + fallbackHash);
    }

    public final String toString() {
        return "LivenessConfigBody(tutorial=" + tutorial + ", fallback=" + fallback + ")";
    }
}
