/*
 * Builds a table that turns a FlowStep ordinal into a case number from 1 to 6.
 */
package app.documents;

import app.model.DocType;

public abstract class FlowStepSwitchMap {
    public static final int[] $SwitchMap$flow$FlowStep;

    static {
        // Sized to FlowStep, with ordinals written as literals: ordinal 0 gets case 3, ordinal 1
        // gets case 1, and any ordinal left unset reads 0.
        int[] iArr = new int[DocType.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[0] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$flow$FlowStep = iArr;
    }
}
