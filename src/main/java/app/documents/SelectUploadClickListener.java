/*
 * Click handler that opens DocumentUploadFragment for the owner fragment's current document stage.
 * It packs the stage, call mode, optional option lists and behavior item into a Bundle. The keys
 * match the ones SelectDocumentFragment reads. It then asks the owner's UploadNavigator to show
 * the new fragment.
 */
package app.documents;

import android.os.Bundle;
import android.view.View;

import app.model.BehaviorItem;
import app.flow.DocumentFlow;
import app.flow.CallType;
import app.integrity.IntegerListExtraReader;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SelectUploadClickListener implements View.OnClickListener {
    public final CallType callType;
    public final List docOptions;
    public final List inputTypes;
    public final SelectDocumentFragment owner;
    public final BehaviorItem behaviorItem;

    public SelectUploadClickListener(SelectDocumentFragment selectDocumentFragment, CallType flowMode, List docOptions, List inputTypes, BehaviorItem behaviorItem) {
        this.owner = selectDocumentFragment;
        this.callType = flowMode;
        this.docOptions = docOptions;
        this.inputTypes = inputTypes;
        this.behaviorItem = behaviorItem;
    }

    @Override
    public final void onClick(View view) {
        SelectDocumentFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CallType callType = this.callType;
        Intrinsics.checkNotNullParameter(callType, "$callType");
        UploadNavigator uploadNavigator = this$0.navigator;
        // The navigator is set in SelectDocumentFragment.q only when its context implements
        // UploadNavigator; without it the click throws UninitializedPropertyAccessException naming
        // manageNavigation.
        if (uploadNavigator != null) {
            DocumentFlow flow = (DocumentFlow) this$0.flowLazy.a();
            Intrinsics.checkNotNullParameter(flow, "flow");
            Bundle bundle = new Bundle();
            bundle.putSerializable("flow", flow);
            // Stored as an ordinal and read back through FlowMode.values(), so both sides depend
            // on FlowMode's constant order.
            bundle.putInt("call_type", callType.ordinal());
            List list = this.docOptions;
            // A null list is stored as null rather than as an empty list, so the receiver can tell
            // an absent list from an empty one.
            ArrayList integerArrayList = list != null ? IntegerListExtraReader.toIntegerArrayList(list) : null;
            bundle.putIntegerArrayList("doc_options", integerArrayList);
            List list3 = this.inputTypes;
            ArrayList integerArrayList2 = list3 != null ? IntegerListExtraReader.toIntegerArrayList(list3) : null;
            bundle.putIntegerArrayList("input_types", integerArrayList2);
            bundle.putParcelable("behavior_item", this.behaviorItem);
            DocumentUploadFragment documentUploadFragment = new DocumentUploadFragment();
            documentUploadFragment.K(bundle);
            uploadNavigator.navigateTo(documentUploadFragment, "select-upload-fragment");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("manageNavigation");
        // Never reached, because the call above always throws.
        throw null;
    }
}
