/*
 * Wraps one result value, which may be null, and defines equality on that value.
 */
package app.documents;

public final class IntegritySuccess<T> extends UploadResult {

    public final Object data;

    public IntegritySuccess(T data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public final T getValue() {
        return (T) data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof IntegritySuccess) && C5.i_2.a(this.data, ((IntegritySuccess) obj).data);
    }

    @Override
    public final int hashCode() {
        Object obj = this.data;
        if (obj == null) {
            // Null data hashes to 0 instead of throwing.
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Success(data=...) rather than under the class name, showing null data as the
        // text null.
        return "Success(data=" + this.data + ")";
    }
}
