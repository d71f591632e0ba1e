// Stand-in for kotlin.io.CloseableKt.closeFinally under its renamed name; root of common.Closeables and app.sdk.CloseableUtils.
package I2;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public class B3 {
    protected B3() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
