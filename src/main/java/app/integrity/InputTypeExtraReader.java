// The "input_types" list: InputType constants carried as their ordinals.
package app.integrity;

import java.util.ArrayList;
import java.util.List;

import app.sharing.InputType;

public final class InputTypeExtraReader {
    private InputTypeExtraReader() {
    }

    public static List<InputType> toIntegerList(List<Integer> ordinals) {
        return IntegerListExtraReader.toEnums(ordinals, InputType.values());
    }

    public static List<InputType> read(List<Integer> ordinals) {
        return toIntegerList(ordinals);
    }

    public static ArrayList<Integer> toIntegerArrayList(List<?> values) {
        return IntegerListExtraReader.toIntegerArrayList(values);
    }
}
