// Stand-in for kotlin.io.CloseableKt.closeFinally under a renamed name (members from I2.B3).
package common;

public final class Closeables extends I2.B3 {
    private Closeables() {
    }
}
