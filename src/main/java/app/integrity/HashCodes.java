// The name CaptureConfig uses for HashHelper.
package app.integrity;

public final class HashCodes extends HashHelper {
    private HashCodes() {
    }
}
