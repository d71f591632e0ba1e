/*
 * Holds three tables that map an ordinal to a case number, for payload SubCategory,
 * GenericDocumentType and FlowStep. Each table is sized to its enum, and a zero entry means no
 * case applies.
 */
package app.documents;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;
import app.model.DocumentType;
import app.model.DocType;

public abstract class PayloadSwitchMap {
    public static final int[] $SwitchMap$co$galtalor$sdk$core$send_files$data$api$models$GaltalorPayload$SubCategory;
    public static final int[] $SwitchMap$document$GenericDocumentType;
    public static final int[] $SwitchMap$flow$FlowStep;

    static {
        // Uses each constant's ordinal(), so CRLV maps to 1 and CNH to 2 even if SubCategory is
        // reordered.
        int[] iArr = new int[GaltalorPayload.SubCategory.values().length];
        try {
            iArr[GaltalorPayload.SubCategory.CRLV.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GaltalorPayload.SubCategory.CNH.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$co$galtalor$sdk$core$send_files$data$api$models$GaltalorPayload$SubCategory = iArr;
        // The other two tables use fixed ordinals: GenericDocumentType ordinal 1 maps to 1 and
        // ordinal 0 maps to 2.
        int[] iArr2 = new int[DocumentType.values().length];
        try {
            iArr2[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[0] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$document$GenericDocumentType = iArr2;
        // FlowStep numbering here differs from DocTypeSwitchMap2: ordinal 0 is case 1 and ordinal
        // 1 is case 5, so the two tables are not interchangeable.
        int[] iArr3 = new int[DocType.values().length];
        try {
            iArr3[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[3] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[4] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[5] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[1] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[2] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$flow$FlowStep = iArr3;
    }
}
