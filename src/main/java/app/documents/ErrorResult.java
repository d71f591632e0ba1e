/*
 * Wraps a Throwable as a LoadResult. Equality, hashing and the printed text all come from that one
 * Throwable.
 */
package app.documents;

import app.result.LoadResult;

public final class ErrorResult extends LoadResult {

    public final Throwable error;

    public ErrorResult(Throwable error) {
        C5.i_2.f(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorResult) && C5.i_2.a(this.error, ((ErrorResult) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Error(error=...) using the Throwable's own toString.
        return "Error(error=" + this.error + ")";
    }
}
