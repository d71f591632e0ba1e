/*
 * Builds the intent that opens FlowManagerActivity for one document step, with the flow type fixed
 * to DOC.
 */
package app.integrity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.documents.DocumentStep;
import app.flow.DocumentFlow;
import app.model.BehaviorItem;

import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity;

/** The flow manager running the document flow for one document step. */
public final class DocumentRouteFactory {
    private DocumentRouteFactory() {
    }

    public static Intent create(Context context, DocumentStep step, BehaviorItem behaviorItem) {
        // The behaviour item is cast to Parcelable so putExtra stores it as a parcel, and a
        // non-Parcelable item throws ClassCastException.
        return new Intent(context, FlowManagerActivity.class)
                .putExtra("flow_type", DocumentFlow.DOC)
                .putExtra("doc_type", step)
                .putExtra("behavior_items", (Parcelable) behaviorItem);
    }
}
