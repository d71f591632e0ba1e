/*
 * UploadResult case that carries an error message; equality and hashing use only that message.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;

public final class IntegrityFailure extends UploadResult {
    public final String message;

    public IntegrityFailure(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof IntegrityFailure) && Intrinsics.areEqual(this.message, ((IntegrityFailure) obj).message);
    }

    public final int hashCode() {
        // equals treats two null messages as equal, but a null message makes this throw
        // NullPointerException.
        return this.message.hashCode();
    }

    public final String toString() {
        return androidx.datastore.preferences.protobuf.q_2.l(new StringBuilder("Error(message="), this.message, ")");
    }
}
