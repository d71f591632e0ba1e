/*
 * Converts hex text to bytes, one byte for each two digits.
 */
package app.integrity;

/** Hex text to bytes. */
public final class BytesConverter {
    private BytesConverter() {
    }

    public static byte[] decode(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd hex length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair is parsed in base 16 and then narrowed, so "ff" gives 255, stored as -1.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
