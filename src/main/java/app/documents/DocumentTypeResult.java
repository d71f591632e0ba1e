// Outcome of the document typification; PreviewStateHandler completes on ordinal 0 and warns on 1.
package app.documents;

public enum DocumentTypeResult {
    TYPE_VALID,
    TYPE_INVALID,
    TYPE_NOT_VERIFIED;

    public boolean isValid() {
        return this == TYPE_VALID;
    }
}
