/*
 * Click handler that starts MultiStepVerificationActivity for the owner fragment's current
 * document stage, passing the stage, behavior item and optional option lists as Intent extras.
 * Unlike SelectUploadClickListener it sends no call_type, so the activity does not receive the
 * flow mode.
 */
package app.documents;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view.MultiStepVerificationActivity;
import app.model.BehaviorItem;
import app.flow.DocumentFlow;
import app.integrity.IntegerListExtraReader;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MultiStepLaunchClickListener implements View.OnClickListener {
    public final List docOptions;
    public final List inputTypes;
    public final BehaviorItem behaviorItem;
    public final SelectDocumentFragment owner;

    public MultiStepLaunchClickListener(SelectDocumentFragment selectDocumentFragment, List docOptions, List inputTypes, BehaviorItem behaviorItem) {
        this.owner = selectDocumentFragment;
        this.docOptions = docOptions;
        this.inputTypes = inputTypes;
        this.behaviorItem = behaviorItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectDocumentFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context ctx = this$0.G();
        DocumentFlow flow = (DocumentFlow) this$0.flowLazy.a();
        List docOptionList = this.docOptions;
        List inputTypeList = this.inputTypes;
        BehaviorItem behaviorItem = this.behaviorItem;
        Intrinsics.checkNotNullParameter(flow, "flow");
        // The Intent is built before the navigator is checked, so the stage lookup runs even when
        // the click then fails.
        Intent intent = new Intent(ctx, MultiStepVerificationActivity.class);
        intent.putExtra("flow", flow);
        intent.putExtra("behavior_item", behaviorItem);
        // Lists become integer ArrayLists through the same reader classes SelectDocumentFragment
        // uses to turn them back; null lists travel as null extras.
        intent.putIntegerArrayListExtra("doc_options", docOptionList != null ? IntegerListExtraReader.toIntegerArrayList(docOptionList) : null);
        intent.putIntegerArrayListExtra("input_types", inputTypeList != null ? IntegerListExtraReader.toIntegerArrayList(inputTypeList) : null);
        UploadNavigator uploadNavigator = this$0.navigator;
        // The navigator is set only when the fragment's context implements UploadNavigator;
        // without it the click throws UninitializedPropertyAccessException naming
        // manageNavigation.
        if (uploadNavigator != null) {
            uploadNavigator.startActivity(intent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("manageNavigation");
            throw null;
        }
    }
}
