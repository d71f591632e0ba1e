/*
 * Carries out the choice of one generic document type inside an upload fragment's flow. branch
 * selects the type: 0 is RG, 1 is CRNM, 2 is RNE and any other value is CIN. Nothing happens
 * unless callType is FLOW. If flow is DOC, the host's navigationHost navigates to a route
 * built by DocumentRouteFactory with no stage. Otherwise it navigates to one built by
 * DocumentNavigationFactory with stage COMPLETE, and then the matching generic type is stored in
 * the host activity's intent.
 */
package app.documents;

import android.app.Activity;
import android.content.Intent;

import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity;
import co.galtalor.sdk.core.common_views.flow.presentation.views.DocumentSideSelectorActivity;

import app.model.DocumentType;
import app.flow.DocumentFlow;
import app.flow.CallType;
import app.integrity.DocumentNavigationFactory;
import app.integrity.DocumentRouteFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GenericDocumentNavigationAction extends Lambda implements Function0 {
    /**
     * Picks the document type. Values outside 0 to 2 fall to the CIN default branch rather than
     * being rejected.
     */
    public final int branch;
    /**
     * Fragment whose navigationHost, G() and c() are read on every invoke, at call time rather
     * than at construction.
     */
    public final DocumentUploadFragment host;
    /**
     * Compared by identity with DocumentFlow.DOC to choose between the two navigation routes.
     */
    public final DocumentFlow flow;
    /**
     * Only FLOW triggers any work. Every other mode makes invoke a no-op that still returns the
     * result value.
     */
    public final CallType callType;

    public GenericDocumentNavigationAction(DocumentUploadFragment host, DocumentFlow flow, CallType callType, int branch) {
        // Passes 0 to the superclass, matching invoke, which takes no arguments.
        super(0);
        this.branch = branch;
        this.host = host;
        this.flow = flow;
        this.callType = callType;
    }

    /**
     * Always returns Unit.INSTANCE. Its effects are the navigation call and the intent update.
     */
    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        DocumentFlow completeStage = DocumentFlow.COMPLETE;

        DocumentFlow flow = this.flow;

        DocumentFlow docStage = DocumentFlow.DOC;

        CallType callType = this.callType;
        DocumentUploadFragment host = this.host;

        switch (branch) {
            case 0: {
                // Dereferences host first, so a null host throws NullPointerException before any
                // flow check.
                host.getClass();
                if (callType == CallType.FLOW) {
                    // Example: branch 0 with flow DOC navigates to
                    // DocumentRouteFactory.create(host.G(), RG, null) and leaves the intent
                    // untouched.
                    if (flow == docStage) {
                        UploadNavigator navigator = host.navigationHost;
                        if (navigator != null) {
                            int defaultValue = FlowManagerActivity.DEFAULT_VALUE;
                            navigator.navigate(DocumentRouteFactory.create(host.G(), DocumentStep.RG, null));
                        } else {
                            // Reached when navigationHost was never set. The name manageNavigation
                            // is passed to C5.i_2.k, and throw null raises a NullPointerException,
                            // so this path never returns normally.
                            C5.i_2.k("manageNavigation");
                            throw null;
                        }
                    } else {
                        UploadNavigator navigator2 = host.navigationHost;
                        if (navigator2 != null) {
                            int defaultState = DocumentSideSelectorActivity.DEFAULT_STATE;
                            DocumentStep imageQuality = DocumentStep.RG;
                            // Navigation is issued before the extra is written, so the intent
                            // still holds its previous document_type value while navigate runs.
                            navigator2.navigate(
                                    DocumentNavigationFactory.create(host.G(), imageQuality, completeStage)
                            );
                            // The extra is written only when host.c() and its intent are both
                            // non-null. Otherwise navigation still happens but the chosen type is
                            // not recorded.
                            Activity activity = host.c();
                            if (activity != null) {
                                Intent intent = activity.getIntent();
                                if (intent != null) {
                                    intent.putExtra("document_type", DocumentType.RG_GENERIC);
                                }
                            }
                        } else {
                            C5.i_2.k("manageNavigation");
                            throw null;
                        }
                    }
                }
                // break keeps case 0 from falling into case 1's navigation.
                break;
            }
            // Same steps as case 0, with CRNM and CRNM_GENERIC.
            case 1: {
                host.getClass();
                if (callType == CallType.FLOW) {
                    if (flow == docStage) {
                        UploadNavigator navigator = host.navigationHost;
                        if (navigator != null) {
                            int defaultValue = FlowManagerActivity.DEFAULT_VALUE;
                            navigator.navigate(DocumentRouteFactory.create(host.G(), DocumentStep.CRNM, null));
                        } else {
                            C5.i_2.k("manageNavigation");
                            throw null;
                        }
                    } else {
                        UploadNavigator navigator = host.navigationHost;
                        if (navigator != null) {
                            int defaultState = DocumentSideSelectorActivity.DEFAULT_STATE;
                            DocumentStep imageQuality = DocumentStep.CRNM;
                            navigator.navigate(
                                    DocumentNavigationFactory.create(host.G(), imageQuality, completeStage)
                            );
                            Activity activity = host.c();
                            if (activity != null) {
                                Intent intent = activity.getIntent();
                                if (intent != null) {
                                    intent.putExtra("document_type", DocumentType.CRNM_GENERIC);
                                }
                            }
                        } else {
                            C5.i_2.k("manageNavigation");
                            throw null;
                        }
                    }
                }
                break;
            }
            // Same steps as case 0, with RNE and RNE_GENERIC.
            case 2: {
                host.getClass();
                if (callType == CallType.FLOW) {
                    if (flow == docStage) {
                        UploadNavigator navigator = host.navigationHost;
                        if (navigator != null) {
                            int defaultValue = FlowManagerActivity.DEFAULT_VALUE;
                            navigator.navigate(DocumentRouteFactory.create(host.G(), DocumentStep.RNE, null));
                        } else {
                            C5.i_2.k("manageNavigation");
                            throw null;
                        }
                    } else {
                        UploadNavigator navigator2 = host.navigationHost;
                        if (navigator2 != null) {
                            int defaultState = DocumentSideSelectorActivity.DEFAULT_STATE;
                            DocumentStep imageQuality = DocumentStep.RNE;
                            navigator2.navigate(
                                    DocumentNavigationFactory.create(host.G(), imageQuality, completeStage)
                            );
                            Activity activity = host.c();
                            if (activity != null) {
                                Intent intent = activity.getIntent();
                                if (intent != null) {
                                    intent.putExtra("document_type", DocumentType.RNE_GENERIC);
                                }
                            }
                        } else {
                            C5.i_2.k("manageNavigation");
                            throw null;
                        }
                    }
                }
                break;
            }
            // Every branch value other than 0, 1 and 2, negatives included, uses CIN and
            // CIN_GENERIC.
            default: {
                host.getClass();
                if (callType == CallType.FLOW) {
                    if (flow == docStage) {
                        UploadNavigator navigator = host.navigationHost;
                        if (navigator != null) {
                            int defaultValue = FlowManagerActivity.DEFAULT_VALUE;
                            navigator.navigate(DocumentRouteFactory.create(host.G(), DocumentStep.CIN, null));
                        } else {
                            C5.i_2.k("manageNavigation");
                            throw null;
                        }
                    } else {
                        UploadNavigator navigator = host.navigationHost;
                        if (navigator != null) {
                            int defaultState = DocumentSideSelectorActivity.DEFAULT_STATE;
                            DocumentStep imageQuality = DocumentStep.CIN;
                            navigator.navigate(
                                    DocumentNavigationFactory.create(host.G(), imageQuality, completeStage)
                            );
                            Activity activity = host.c();
                            if (activity != null) {
                                Intent intent = activity.getIntent();
                                if (intent != null) {
                                    intent.putExtra("document_type", DocumentType.CIN_GENERIC);
                                }
                            }
                        } else {
                            C5.i_2.k("manageNavigation");
                            throw null;
                        }
                    }
                }
                break;
            }
        }

        // Reached by every branch, including the non-FLOW no-op. Only the null navigationHost
        // paths leave by throwing.
        return result;
    }
}
