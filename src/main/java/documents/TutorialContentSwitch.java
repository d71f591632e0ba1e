// TutorialActivity's switch over the document type: DocumentTypeMappings under the name TutorialActivity reads.
package documents;

public abstract class TutorialContentSwitch extends app.documents.DocumentTypeMappings {
    /** Cases 1-11: CNH, CRLV, RG front/back, liveness, RNE front/back, CRNM front/back, CIN front/back. */
    public static final int[] $SwitchMap$doctype$DocumentType = $SwitchMap$app$model$DocumentType;
}
