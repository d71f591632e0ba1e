// The chain as the image-quality answer (CallbackDispatcher 19) reports to it.
package app.documents;

public interface ScanCallback extends ErrorCallback {
}
