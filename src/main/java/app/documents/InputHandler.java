// A chain step reached as handle(input) (LivenessFrameChecker) or onResult(input) (SensorErrorDetector).
package app.documents;

public interface InputHandler extends ResultCallback {
    @Override
    default void onResult(Object value) {
        handle(value);
    }
}
