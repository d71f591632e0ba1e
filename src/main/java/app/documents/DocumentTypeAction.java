/*
 * Wraps one deferred document action as a no-argument Kotlin function whose behaviour is chosen by
 * caseIndex when invoke runs. Index 0 or 1 starts the DocumentUploadFragment upload flow for CNH
 * or CRLV and passes along the stored list argument. Any other index opens an alert dialog on a
 * DocumentSelectionFragment and wires its two buttons to navigation listeners. The host, argument
 * and index must agree, because invoke casts host and argument according to the index.
 */
package app.documents;

import android.content.Context;
import android.app.Dialog;
import android.view.View;

import java.util.List;

import app.flow.DocumentFlow;
import app.flow.CallType;
import dialogs.DialogFactory;
import app.model.BehaviorItem;
import app.model.DocumentType;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DocumentTypeAction extends Lambda implements Function0 {

    public final BaseFragment host;
    public final DocumentFlow flow;
    public final CallType callType;
    /**
     * Holds a List for the upload cases and a DocumentType for the dialog case; invoke casts it
     * according to caseIndex.
     */
    public final Object argument;
    public final BehaviorItem behaviorItem;
    /**
     * 0 selects CNH, 1 selects CRLV, and any other value selects the dialog branch.
     */
    public final int caseIndex;

    public DocumentTypeAction(DocumentUploadFragment host, DocumentFlow flow, CallType callType, List argument, BehaviorItem behaviorItem, int caseIndex) {
        // Zero is the arity given to Lambda, matching Function0.
        super(0);
        this.caseIndex = caseIndex;
        this.host = host;
        this.flow = flow;
        this.callType = callType;
        this.argument = argument;
        this.behaviorItem = behaviorItem;
    }

    public DocumentTypeAction(DocumentSelectionFragment host, DocumentType type, DocumentFlow flow, CallType callType, BehaviorItem behaviorItem) {
        super(0);
        // Fixed to 2, so actions built with this constructor always take the dialog branch.
        this.caseIndex = 2;
        this.host = host;
        this.argument = type;
        this.flow = flow;
        this.callType = callType;
        this.behaviorItem = behaviorItem;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                DocumentUploadFragment.startDocumentFlow((DocumentUploadFragment) this.host, DocumentType.CNH, this.flow, this.callType, (List) this.argument, this.behaviorItem);
                return Unit.INSTANCE;
            case 1:
                DocumentUploadFragment.startDocumentFlow((DocumentUploadFragment) this.host, DocumentType.CRLV, this.flow, this.callType, (List) this.argument, this.behaviorItem);
                return Unit.INSTANCE;
            // Reached by index 2 and by any index other than 0 and 1; in either case host is cast
            // to DocumentSelectionFragment.
            default:
                androidx.fragment.app.Fragment fragment = (DocumentSelectionFragment) this.host;
                Context context = fragment.G();
                String title;
                switch ((DocumentType) this.argument) {
                    case CNH:
                        title = fragment.i(R.string.dialog_title_alert_document_label, "CNH");
                        C5.i_2.c(title);
                        break;
                    case CRLV:
                        title = fragment.i(R.string.dialog_title_alert_document_label, "CRLV");
                        C5.i_2.c(title);
                        break;
                    case RG_GENERIC:
                        title = fragment.i(R.string.dialog_title_alert_document_label, "RG");
                        C5.i_2.c(title);
                        break;
                    // Types without a label here, such as GENERIC, get an empty title.
                    default:
                        title = "";
                        break;
                }
                String message = fragment.h(R.string.dialog_content_alert_document);
                C5.i_2.e(message, "getString(...)");
                // The Triple carries two optional button views and the dialog itself, and the
                // dialog is handed to both listeners.
                final Triple<View, View, Dialog> dialog = DialogFactory.create(context, null, title, message);
                final DocumentSelectionFragment selectionFragment = (DocumentSelectionFragment) this.host;
                final DocumentFlow flow = this.flow;
                final DocumentType type = (DocumentType) this.argument;
                final CallType callType = this.callType;
                final BehaviorItem behaviorItem = this.behaviorItem;
                View tutorialButton = dialog.getFirst();
                // Either button view may be null, so each listener is attached only when its view
                // exists.
                if (tutorialButton != null) {
                    tutorialButton.setOnClickListener(new NavigationClickListener(selectionFragment, flow, type, callType, behaviorItem, dialog));
                }
                View uploadButton = dialog.getSecond();
                if (uploadButton != null) {
                    // Passing callType before type picks a different NavigationClickListener
                    // overload from the one above, so this argument order matters.
                    uploadButton.setOnClickListener(new NavigationClickListener(selectionFragment, flow, callType, type, behaviorItem, dialog));
                }
                return Unit.INSTANCE;
        }
    }
}
