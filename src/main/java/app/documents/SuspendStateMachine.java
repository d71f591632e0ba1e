/*
 * Holds the suspended state of DocumentFileUploader.uploadDocumentFile and resumes that method
 * with the response.
 */
package app.documents;

import app.model.DocumentType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object value;
    public String key;
    public DocumentType type;
    public Object response;
    public int label;
    public final DocumentFileUploader repository;

    public SuspendStateMachine(DocumentFileUploader uploader, ContinuationImpl completion) {
        super(completion);
        this.repository = uploader;
    }

    @Override
    public final Object invokeSuspend(Object response) {
        this.response = response;
        this.label = this.label | 0x80000000;
        // Re-entry passes null for both leading arguments and this object as the continuation,
        // after storing the response and setting the top bit of label.
        return this.repository.uploadDocumentFile(null, null, this);
    }
}
