// The "input_types" list: InputType constants carried as their ordinals.
package app.integrity;

import java.util.List;

import app.sharing.InputType;

public final class InputTypeExtraReader {
    private InputTypeExtraReader() {
    }

    public static List<InputType> toInputTypes(List<Integer> ordinals) {
        return IntegerListExtraReader.toEnums(ordinals, InputType.values());
    }
}
