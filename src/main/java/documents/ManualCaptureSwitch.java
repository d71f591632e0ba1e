// TutorialActivity's switch of the document types whose tutorial loses its last page under manual capture.
package documents;

import app.model.DocumentType;

public abstract class ManualCaptureSwitch {
    /**
     * Cases 1-5: the fronts of the identity documents (CNH, RG, CRNM, RNE, CIN), whose third page
     * is about the automatic capture.
     */
    public static final int[] $SwitchMap$doctype$DocumentType;

    static {
        int[] map = new int[DocumentType.values().length];
        map[DocumentType.CNH.ordinal()] = 1;
        map[DocumentType.RG_FRONT.ordinal()] = 2;
        map[DocumentType.CRNM_FRONT.ordinal()] = 3;
        map[DocumentType.RNE_FRONT.ordinal()] = 4;
        map[DocumentType.CIN_FRONT.ordinal()] = 5;
        $SwitchMap$doctype$DocumentType = map;
    }
}
