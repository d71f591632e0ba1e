/*
 * Translates each payload Tag constant into a small case number, from FRONT as 1 through DIGITAL
 * as 6, indexed by the constant's ordinal.
 */
package app.documents;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;

public abstract class GaltalorTagSwitchMap {
    public static final int[] $SwitchMap$co$galtalor$sdk$core$send_files$data$api$models$GaltalorPayload$Tag;

    static {
        // Any ordinal that is never assigned stays 0. Each assignment sits in its own try, so if a
        // constant is missing at run time its NoSuchFieldError is swallowed and the remaining
        // entries are still filled.
        int[] mapping = new int[GaltalorPayload.Tag.values().length];
        try {
            mapping[GaltalorPayload.Tag.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GaltalorPayload.Tag.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GaltalorPayload.Tag.FULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GaltalorPayload.Tag.SMILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GaltalorPayload.Tag.DEFAULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GaltalorPayload.Tag.DIGITAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$galtalor$sdk$core$send_files$data$api$models$GaltalorPayload$Tag = mapping;
    }
}
