// One step of a data class's hashCode: (hash + hashCode of value) * multiplier.
package app.integrity;

public final class HashHelper {
    private HashHelper() {
    }

    public static int combine(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
