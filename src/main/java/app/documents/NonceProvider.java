/*
 * Gson model for a nonce response: a required nonce string and an optional numeric error code,
 * with both used for equality and hashing.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NonceProvider {
    @SerializedName("nonce")
    private final String nonce;
    @SerializedName("errorCode")
    private final Integer errorCode;

    public NonceProvider(String nonce, Integer errorCode) {
        // Rejects a null nonce when the object is constructed directly; hashCode below calls
        // nonce.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(nonce, "nonce");
        this.nonce = nonce;
        this.errorCode = errorCode;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final String getNonce() {
        return this.nonce;
    }

    /** The nonce a Play Integrity token request is made for. */
    public final String provideNonce() {
        return this.nonce;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NonceProvider)) {
            return false;
        }
        NonceProvider other = (NonceProvider) o;
        if (!Intrinsics.areEqual(this.nonce, other.nonce)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: if errorCode is null the result is nonce.hashCode() * 31 + 0, and if errorCode
        // is 7 it adds 7, since Integer hashes to its own value.
        int result = this.nonce.hashCode() * 31;
        Integer errorCode = this.errorCode;
        int errorHash = errorCode == null ? 0 : errorCode.hashCode();
        return result + errorHash;
    }

    public final String toString() {
        // The text form is labelled IntegrityNonce, not with the class name.
        return "IntegrityNonce(nonce=" + this.nonce + ", errorCode=" + this.errorCode + ")";
    }
}
