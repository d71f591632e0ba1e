// Switch table of ClickActionListener over the flow's document step: the single-page steps get cases 1-5.
package app.documents;

public abstract class ImageQualityMappings {
    /** 1 CRLV, 2 CNH, 3 TYPIFIED, 4 PROOF_OF_ADDRESS, 5 GENERIC; two-sided steps stay 0. */
    public static final int[] $SwitchMap$app$documents$ImageQuality;

    static {
        int[] map = new int[DocumentStep.values().length];
        map[DocumentStep.CRLV.ordinal()] = 1;
        map[DocumentStep.CNH.ordinal()] = 2;
        map[DocumentStep.TYPIFIED.ordinal()] = 3;
        map[DocumentStep.PROOF_OF_ADDRESS.ordinal()] = 4;
        map[DocumentStep.GENERIC.ordinal()] = 5;
        $SwitchMap$app$documents$ImageQuality = map;
    }
}
