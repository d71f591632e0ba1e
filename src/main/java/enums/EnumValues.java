package enums;

/** The number a value stands for on the channel: an enum constant's ordinal, or for an enum value counted from 1, that value less 1. */
public final class EnumValues {
    private EnumValues() {
    }

    public static int ordinalOf(Object value) {
        if (value instanceof Enum) {
            return ((Enum<?>) value).ordinal();
        }
        return ((Number) value).intValue() - 1;
    }
}
