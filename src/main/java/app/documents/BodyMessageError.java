/*
 * Gson model for an error response body with a message and an error name; only the error name has
 * a getter, and both fields count in equality and hashing.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BodyMessageError {
    @SerializedName("message")
    private final String message;
    @SerializedName("errorName")
    private final String errorName;

    /**
     * Both fields start as empty strings. When Gson builds the object through this no-argument
     * constructor, a JSON body that lacks either key still leaves that field non-null.
     */
    public BodyMessageError() {
        this.message = "";
        this.errorName = "";
    }

    public final String getErrorName() {
        return this.errorName;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BodyMessageError)) {
            return false;
        }
        BodyMessageError other = (BodyMessageError) o;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorName, other.errorName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return ((this.message.hashCode() * 31) + this.errorName.hashCode());
    }

    public final String toString() {
        return "BodyMessageError(message=" + this.message + ", errorName=" + this.errorName + ")";
    }
}
