// Stand-in for kotlin.io.CloseableKt.closeFinally under a renamed name (members from I2.B3).
package app.sdk;

public final class CloseableUtils extends I2.B3 {
    private CloseableUtils() {
    }
}
