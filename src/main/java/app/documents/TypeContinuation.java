/*
 * Carries the suspended state of DocumentTypificationViewModel.saveDocument. Resuming it stores
 * the delivered result and calls saveDocument again with two nulls and this object.
 */
package app.documents;

import app.model.DocumentType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TypeContinuation extends ContinuationImpl {

    public DocumentTypificationViewModel savedViewModel;

    public DocumentType savedType;

    public String savedText;

    public Object result;

    /**
     * Example: a label of 2 becomes Integer.MIN_VALUE + 2 once its sign bit is set on resumption.
     */
    public int label;

    public final DocumentTypificationViewModel owner;

    public TypeContinuation(DocumentTypificationViewModel documentTypificationViewModel, ContinuationImpl completion) {
        super(completion);
        this.owner = documentTypificationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveDocument(null, null, this);
    }
}
