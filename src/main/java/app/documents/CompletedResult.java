// Success case of a LoadResult (DocumentTypeState at the typification screen), carrying the value.
package app.documents;

import app.result.LoadResult;

import java.util.Objects;

public final class CompletedResult extends LoadResult {
    public final Object value;

    public CompletedResult(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CompletedResult && Objects.equals(value, ((CompletedResult) obj).value));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "Success(value=" + value + ")";
    }
}
