/*
 * Fills a table by CallType ordinal with the reverse pairing: ordinal 1 maps to case 1, ordinal 0
 * to case 2, and any other ordinal stays 0.
 */
package app.documents;

import app.flow.CallType;

// Ordinal lookup table used by switches over CallType.
public abstract class CallTypeSwitchMap {
    public static final int[] $SwitchMap$app$flow$CallType;

    static {
        int[] map = new int[CallType.values().length];
        try {
            CallType callType = CallType.INDIVIDUAL;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CallType callType = CallType.INDIVIDUAL;
            map[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$flow$CallType = map;
    }
}
