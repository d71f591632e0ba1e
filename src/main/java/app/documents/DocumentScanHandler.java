// A step that scans a frame and reports to the chain held in callback (ImageQualityAnalyzer).
package app.documents;

public abstract class DocumentScanHandler {
    public final ScanCallback callback;

    protected DocumentScanHandler(ScanCallback callback) {
        this.callback = callback;
    }
}
