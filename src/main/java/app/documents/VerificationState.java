// State of a verification card (CardState in the tutorial card adapter).
package app.documents;

public enum VerificationState {
    DEFAULT,
    PENDING,
    COMPLETED
}
