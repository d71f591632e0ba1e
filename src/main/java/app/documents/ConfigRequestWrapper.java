/*
 * Gson request payload that nests a ConfigRequestBody under the key filters; equality, hash and
 * text form all defer to that body.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigRequestWrapper {
    @SerializedName("filters")
    private final ConfigRequestBody filters;

    public ConfigRequestWrapper(ConfigRequestBody filters) {
        this.filters = filters;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigRequestWrapper)) {
            return false;
        }
        ConfigRequestWrapper other = (ConfigRequestWrapper) o;
        if (!Intrinsics.areEqual(this.filters, other.filters)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.filters.hashCode();
    }

    public final String toString() {
        // The text form uses the label RemoteConfigRequestPayload instead of the class name.
        return "RemoteConfigRequestPayload(filters=" + this.filters + ")";
    }
}
