/*
 * Builds ordinal-to-case tables for switch statements, where entry i holds the case number and
 * zero means no case. modeMap sets its first two slots to 1 and 2. docTypeMap maps the first six
 * DocType ordinals to 1 through 6, so ordinal 3 gives case 4.
 */
package app.sharing;

import app.model.DocType;
import app.util.IntEnums;

// Ordinal lookup tables used by switch statements.
public abstract class SwitchMaps {
    public static final int[] modeMap = new int[IntEnums.values(3).length];
    public static final int[] docTypeMap;

    static {
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }

        docTypeMap = new int[DocType.values().length];

        try {
            docTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            docTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            docTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            docTypeMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            docTypeMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            docTypeMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
