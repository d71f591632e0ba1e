// Phase of the liveness capture (LivenessState in LivenessController).
package app.documents;

public enum ProcessState {
    PREPARING,
    SEARCHING,
    HOLD_STEADY,
    NEUTRAL_CAPTURE,
    CHALLENGE_CAPTURE,
    SAVING_IMAGES,
    SUCCESS
}
