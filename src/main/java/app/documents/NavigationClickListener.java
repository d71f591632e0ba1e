/*
 * Click handler for the document selection dialog that opens one of two digital-document screens.
 * The constructor used fixes mode: the one taking documentType before callType sets 0 (tutorial),
 * the other sets 1 (upload). Either way onClick builds an Intent with flow, the ordinals of
 * callType and documentType, input_type 1 and behaviorItem. It passes the Intent to the host
 * fragment's manageNavigation and then calls dismiss on dialog.getThird().
 */
package app.documents;

import android.content.Intent;
import android.app.Dialog;
import android.view.View;

import app.flow.DocumentFlow;
import app.flow.CallType;
import app.model.BehaviorItem;
import app.model.DocumentType;

import co.galtalor.sdk.documents.digital.presentation.view.tutorial.TutorialDigitalActivity;
import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public class NavigationClickListener implements View.OnClickListener {
    // 0 opens the tutorial, 1 opens the upload screen
    public final int mode;
    public final Triple<View, View, Dialog> dialog;
    public final DocumentFlow flow;
    public final CallType callType;
    public final BehaviorItem behaviorItem;
    public final DocumentSelectionFragment host;
    public final DocumentType documentType;

    /**
     * Overload resolution on the order of documentType and callType is what selects mode 0 here
     * rather than mode 1 in the next constructor.
     */
    public NavigationClickListener(DocumentSelectionFragment host, DocumentFlow flow, DocumentType documentType, CallType callType, BehaviorItem behaviorItem, Triple<View, View, Dialog> dialog) {
        this.mode = 0;
        this.host = host;
        this.flow = flow;
        this.documentType = documentType;
        this.callType = callType;
        this.behaviorItem = behaviorItem;
        this.dialog = dialog;
    }

    public NavigationClickListener(DocumentSelectionFragment host, DocumentFlow flow, CallType callType, DocumentType documentType, BehaviorItem behaviorItem, Triple<View, View, Dialog> dialog) {
        this.mode = 1;
        this.host = host;
        this.flow = flow;
        this.callType = callType;
        this.documentType = documentType;
        this.behaviorItem = behaviorItem;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches send identical extras; only the target activity and the point where
        // manageNavigation is checked differ.
        switch (mode) {
            case 1: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(callType, "$callType");
                Intrinsics.checkNotNullParameter(documentType, "$documentType");
                NavigationManager manageNavigation = host.manageNavigation;
                // manageNavigation is a late-initialised property on the host. While it is still
                // null this throws UninitializedPropertyAccessException before any Intent is
                // built, any navigation happens or the dialog is dismissed.
                if (manageNavigation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manageNavigation");
                    throw null;
                } else {
                    Intent intent = new Intent(host.c(), DigitalDocumentUploadActivity.class);
                    intent.putExtra("flow", flow);
                    // Enums travel as ordinals, so the receiver must decode them against the same
                    // constant order; for example, the third constant of callType is sent as 2.
                    intent.putExtra("call_type", callType.ordinal());
                    intent.putExtra("document_type", documentType.ordinal());
                    intent.putExtra("input_type", 1);
                    intent.putExtra("behavior_item", behaviorItem);
                    manageNavigation.navigate(intent);
                    // Dismissal comes after navigate, so an exception thrown while navigating
                    // leaves the dialog showing.
                    dialog.getThird().dismiss();
                    return;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(documentType, "$documentType");
                Intrinsics.checkNotNullParameter(callType, "$callType");
                Intent intent = new Intent(host.c(), TutorialDigitalActivity.class);
                intent.putExtra("flow", flow);
                intent.putExtra("call_type", callType.ordinal());
                intent.putExtra("document_type", documentType.ordinal());
                intent.putExtra("input_type", 1);
                intent.putExtra("behavior_item", behaviorItem);
                // Here the Intent is built before the null check, but the outcome when
                // manageNavigation is unset is the same: an exception, with no navigation and no
                // dismissal.
                NavigationManager manageNavigation = host.manageNavigation;
                if (manageNavigation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manageNavigation");
                    throw null;
                } else {
                    manageNavigation.navigate(intent);
                    dialog.getThird().dismiss();
                    return;
                }
            }
        }
    }

}
