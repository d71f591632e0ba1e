// The chain as ImageQualityAnalyzer holds it; a frame without a bitmap is reported as a failure.
package app.documents;

public interface AnalysisListener extends ScanCallback {
    default void onQualityResult(String error) {
        onError(error);
    }
}
