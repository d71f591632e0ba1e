// NavigationClickListener under the name DocumentTypeAction uses; the argument order still picks tutorial (type first) or upload.
package app.documents;

import app.flow.CallType;
import app.flow.DocumentFlow;
import app.model.BehaviorItem;
import app.model.DocumentType;

public final class DocumentTypeClickListener extends NavigationClickListener {
    public DocumentTypeClickListener(DocumentSelectionFragment host, DocumentFlow flow, DocumentType documentType, CallType callType, BehaviorItem behaviorItem, p5.i_2 dialog) {
        super(host, flow, documentType, callType, behaviorItem, dialog);
    }

    public DocumentTypeClickListener(DocumentSelectionFragment host, DocumentFlow flow, CallType callType, DocumentType documentType, BehaviorItem behaviorItem, p5.i_2 dialog) {
        super(host, flow, callType, documentType, behaviorItem, dialog);
    }
}
