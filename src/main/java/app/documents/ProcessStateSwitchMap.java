/*
 * Maps ProcessState ordinals to case numbers one above them, so ordinal 0 becomes 1 and ordinal 5
 * becomes 6.
 */
package app.documents;

public abstract class ProcessStateSwitchMap {
    public static final int[] $SwitchMap$app$documents$ProcessState;

    static {
        // The array is sized from the enum itself. Any ordinal past 5 keeps 0, and a
        // NoSuchFieldError in one step leaves only that entry at 0.
        int[] mapping = new int[ProcessState.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProcessState state = ProcessState.PREPARING;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProcessState state = ProcessState.PREPARING;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProcessState state = ProcessState.PREPARING;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ProcessState state = ProcessState.PREPARING;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ProcessState state = ProcessState.PREPARING;
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$documents$ProcessState = mapping;
    }
}
