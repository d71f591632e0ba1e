/*
 * Runs after a document card is chosen and picks a route from the flow mode and the stage. Mode 1
 * with stage DOC maps the document type to a document step and navigates to the document route.
 * Mode 1 with any other stage navigates to the side selector and stores the type in the activity's
 * intent under "document_type". Mode 2 goes straight to the side selector, and other modes do
 * nothing. Every path returns the unit value.
 */
package app.documents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity;
import co.galtalor.sdk.core.design_system.components.CardCustomView;
import app.model.BehaviorItem;
import app.model.DocumentType;
import app.flow.DocumentFlow;
import app.flow.CallType;
import app.integrity.DocumentRouteFactory;
import app.integrity.CaptureIntentFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Navigates to the document capture or the side selector once a document card is chosen.
public final class DocumentNavigationAction extends Lambda implements Function0 {
    /**
     * All six values are captured at construction and read only when invoke runs.
     */
    public final CallType $callType;
    public final DocumentFlow $flow;
    public final DocumentSelectionFragment $fragment;
    public final CardCustomView $card;
    public final DocumentType $docType;
    public final BehaviorItem $behaviorItem;

    public DocumentNavigationAction(CallType callType, DocumentFlow flow, DocumentSelectionFragment fragment, CardCustomView card, DocumentType docType, BehaviorItem behaviorItem) {
        super(0);
        this.$callType = callType;
        this.$flow = flow;
        this.$fragment = fragment;
        this.$card = card;
        this.$docType = docType;
        this.$behaviorItem = behaviorItem;
    }

    @Override
    public final Object invoke() {
        DocumentStep documentStep;
        // The case number comes from FlowModeSwitchMap, not from the raw ordinal. A call type with
        // no entry there maps to 0 and takes the default branch, which does nothing.
        int mode = FlowModeSwitchMap.$SwitchMap$flow$FlowMode[this.$callType.ordinal()];
        DocumentType genericDocumentType = this.$docType;
        DocumentSelectionFragment documentSelectionFragment = this.$fragment;
        switch (mode) {
            case 1:
                if (this.$flow == DocumentFlow.DOC) {
                    NavigationManager navigationManager = documentSelectionFragment.manageNavigation;
                    // manageNavigation must be set before the action runs; when it is null, the
                    // action ends with an exception and does not navigate.
                    if (navigationManager == null) {
                        C5.i_2.k("manageNavigation");
                        throw null;
                    }
                    int requestCode = FlowManagerActivity.requestCode;
                    Context context = this.$card.getContext();
                    C5.i_2.e(context, "getContext(...)");
                    // Map case 1 gives CNH, case 2 gives CRLV, and every other type, including one
                    // with no entry in the map, gives GENERIC.
                    switch (DocumentTypeSwitchMap.$SwitchMap$doctype$GenericDocumentType[genericDocumentType.ordinal()]) {
                        case 1:
                            documentStep = DocumentStep.CNH;
                            break;
                        case 2:
                            documentStep = DocumentStep.CRLV;
                            break;
                        default:
                            documentStep = DocumentStep.GENERIC;
                            break;
                    }
                    navigationManager.navigate(DocumentRouteFactory.create(context, documentStep, this.$behaviorItem));
                } else {
                    NavigationManager navigationManager2 = documentSelectionFragment.manageNavigation;
                    if (navigationManager2 == null) {
                        C5.i_2.k("manageNavigation");
                        throw null;
                    }
                    // Navigation happens before the extra is stored. If c() returns null or the
                    // activity has no intent, the extra is skipped, but the navigation has already
                    // taken place.
                    navigationManager2.navigate(CaptureIntentFactory.create(documentSelectionFragment.G(), genericDocumentType));
                    Activity activity = documentSelectionFragment.c();
                    if (activity != null) {
                        Intent intent = activity.getIntent();
                        if (intent != null) {
                            intent.putExtra("document_type", genericDocumentType);
                        }
                    }
                }
                break;
            case 2:
                NavigationManager navigationManager3 = documentSelectionFragment.manageNavigation;
                if (navigationManager3 == null) {
                    C5.i_2.k("manageNavigation");
                    throw null;
                }
                // Mode 2 ignores the stage and does not write the "document_type" extra.
                navigationManager3.navigate(CaptureIntentFactory.create(documentSelectionFragment.G(), genericDocumentType));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
