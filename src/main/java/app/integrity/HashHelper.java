// One step of a data class's hashCode: (hash + hashCode of value) * multiplier (HashCodes too).
package app.integrity;

public class HashHelper {
    protected HashHelper() {
    }

    public static int combine(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
