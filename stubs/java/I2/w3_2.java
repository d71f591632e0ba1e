// Stand-in for kotlin.io.ByteStreamsKt.readBytes(stream) under its renamed name.
package I2;

import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

public final class w3_2 {
    private w3_2() {
    }

    public static byte[] b(InputStream stream) {
        return ByteStreamsKt.readBytes(stream);
    }
}
