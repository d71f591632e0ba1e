/*
 * Fills a table indexed by ScreenState ordinal: ordinal 0 maps to case 1, ordinal 1 to case 2, and
 * any further ordinal stays 0, matching no case.
 */
package app.documents;

// Ordinal lookup table used by switches over ScreenState.
public abstract class ScreenStateSwitchMap {
    public static final int[] $SwitchMap$app$documents$ScreenState;

    static {
        int[] map = new int[ScreenState.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScreenState state = ScreenState.READY;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$documents$ScreenState = map;
    }
}
