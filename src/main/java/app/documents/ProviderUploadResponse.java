/*
 * Holds a provider upload's result code and optional error text as a value type with field-based
 * equality, hashing and string form.
 */
package app.documents;

public final class ProviderUploadResponse {

    public final int resultCode;
    public final String resultError;

    /**
     * Takes the error before the code, which is the reverse of the field order.
     */
    public ProviderUploadResponse(String resultError, int resultCode) {
        super();
        this.resultCode = resultCode;
        this.resultError = resultError;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderUploadResponse)) return false;
        ProviderUploadResponse response = (ProviderUploadResponse) other;
        if (this.resultCode != response.resultCode) return false;
        if (!C5.i_2.a(this.resultError, response.resultError)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the code plus the error's hash, or plus 0 for a null error; code 2
        // with no error gives 62.
        var result = Integer.hashCode(this.resultCode) * 31;
        var errorHashOrZero = this.resultError == null ? 0 : this.resultError.hashCode();
        return result + errorHashOrZero;
    }

    @Override
    public String toString() {
        return "ProviderUploadResponse(resultCode=" + resultCode + ", resultError=" + resultError + ")";
    }

}
