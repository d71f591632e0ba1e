// Stand-in for an R8 outline of a data-class hashCode step under its renamed name.
package H2;

public final class v3_2 {
    private v3_2() {
    }

    /** (hash + text.hashCode()) * multiplier. */
    public static int a(int hash, int multiplier, String text) {
        return androidx.datastore.preferences.protobuf.q_2.e(hash, multiplier, text);
    }
}
