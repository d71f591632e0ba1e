// State of the liveness preview's frames: loading, then animating, then shown.
package documents;

public enum LivenessFrameState {
    LOADING,
    ANIMATING,
    COMPLETED
}
