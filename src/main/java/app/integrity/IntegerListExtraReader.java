// The "doc_options" list: DocType constants carried as their ordinals.
package app.integrity;

import java.util.ArrayList;
import java.util.List;

import app.model.DocType;

public final class IntegerListExtraReader {
    private IntegerListExtraReader() {
    }

    public static List<DocType> toDocumentTypes(List<Integer> ordinals) {
        return toEnums(ordinals, DocType.values());
    }

    /** Enum constants become their ordinals; numbers are kept. */
    public static ArrayList<Integer> toIntegerArrayList(List<?> values) {
        ArrayList<Integer> result = new ArrayList<>(values.size());
        for (Object value : values) {
            if (value instanceof Enum) {
                result.add(((Enum<?>) value).ordinal());
            } else if (value instanceof Number) {
                result.add(((Number) value).intValue());
            } else {
                throw new IllegalArgumentException("Not an enum constant or number: " + value);
            }
        }
        return result;
    }

    /** An ordinal outside the enum throws, as indexing values() would. */
    static <E extends Enum<E>> List<E> toEnums(List<Integer> ordinals, E[] constants) {
        List<E> result = new ArrayList<>(ordinals.size());
        for (Integer ordinal : ordinals) {
            result.add(constants[ordinal]);
        }
        return result;
    }
}
