/*
 * Screen that shows one of two welcome layouts depending on the current document stage and wires
 * its button to the next step. Setup in B reads the option lists, behavior item and call mode from
 * the fragment arguments and fills the binding's image and texts. It then attaches either
 * MultiStepLaunchClickListener or SelectUploadClickListener. Both listeners use the navigator
 * stored in q and the stage from flowLazy. t clears SessionData.items when the mode is FLOW.
 */
package app.documents;

import android.os.BaseBundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.model.BehaviorItem;
import app.flow.DocumentFlow;
import app.flow.CallType;
import app.integrity.ColorFilters;
import app.integrity.FlowExtraReader;
import app.integrity.InputTypeExtraReader;
import app.integrity.IntegerListExtraReader;
import app.integrity.ThemeResolver;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SelectDocumentFragment extends BaseFragment {
    public UploadNavigator navigator;
    public final p5.h_2 flowLazy;
    public final p5.h_2 titleView;

    public SelectDocumentFragment() {
        super(WelcomeFlowInflater.instance);
        // Two lazy holders are built from FlowLookupLambda with selectors 1 and 0; the first is
        // kept as titleView and the second as flowLazy.
        FlowLookupLambda flowLookupLambda = new FlowLookupLambda(this, 1);
        p5.h_2 lazy = new p5.h_2(flowLookupLambda);
        this.titleView = lazy;
        FlowLookupLambda flowLookupLambda2 = new FlowLookupLambda(this, 0);
        p5.h_2 lazy2 = new p5.h_2(flowLookupLambda2);
        this.flowLazy = lazy2;
    }

    @Override
    public final void B(View view) {
        List list;
        List integerList;
        Intrinsics.checkNotNullParameter(view, "view");
        // Each list is optional: a missing key leaves it null, and the click listeners pass that
        // null on unchanged.
        ArrayList<Integer> integerArrayList = F().getIntegerArrayList("doc_options");
        if (integerArrayList != null) {
            list = IntegerListExtraReader.toDocumentTypes(integerArrayList);
        } else {
            list = null;
        }
        ArrayList<Integer> integerArrayList2 = F().getIntegerArrayList("input_types");
        if (integerArrayList2 != null) {
            integerList = InputTypeExtraReader.toInputTypes(integerArrayList2);
        } else {
            integerList = null;
        }
        BehaviorItem behaviorItem = (BehaviorItem)FlowExtraReader.read(F(), "behavior_item", BehaviorItem.class);
        BaseBundle baseBundle = F();
        CallType individual = CallType.INDIVIDUAL;
        // A missing call_type defaults to ordinal 1; a stored value outside the range of
        // FlowMode.values() throws ArrayIndexOutOfBoundsException.
        int intExtra = baseBundle.getInt("call_type", 1);
        CallType callType = CallType.values()[intExtra];
        DocumentFlow flow = (DocumentFlow)this.flowLazy.a();
        // DocumentFlowSwitchMap.stageMap turns the stage ordinal into a case. Any value other than 1
        // or 2 leaves the image and texts as inflated and the button without a click listener.
        switch (DocumentFlowSwitchMap.stageMap[flow.ordinal()]) {
            // Case 1 shows the success screen and launches the multi-step activity; the call mode
            // is not passed on this path.
            case 1:
                FragmentWelcomeFlowBinding binding = (FragmentWelcomeFlowBinding)this.binding;
                Intrinsics.checkNotNull(binding);
                binding.imageView.setImageResource(R.drawable.iw_liveness_successful_icon);
                String string = h(R.string.iw_uploaded_success_title);
                binding.titleView.setText(string);
                String string2 = h(R.string.iw_tutorial_digital_file1);
                binding.descriptionView.setText(string2);
                String string3 = h(R.string.iw_multistep_verification_continue);
                Button b = binding.button;
                b.setText(string3);
                b.setOnClickListener(new MultiStepLaunchClickListener(this, list, integerList, behaviorItem));
                break;
            // Case 2 shows the tips screen and opens the upload fragment, carrying the call mode
            // with it.
            case 2:
                FragmentWelcomeFlowBinding binding2 = (FragmentWelcomeFlowBinding)this.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.imageView.setImageResource(R.drawable.iw_tips);
                String string4 = h(R.string.iw_tips_digital_file_title);
                binding2.titleView.setText(string4);
                String string5 = h(R.string.iw_tips_digital_file_description);
                binding2.descriptionView.setText(string5);
                String string6 = h(R.string.iw_tips_digital_file_button);
                Button b2 = binding2.button;
                b2.setText(string6);
                b2.setOnClickListener(new SelectUploadClickListener(this, callType, list, integerList, behaviorItem));
                break;
        }
        // Runs after the switch for every stage, so the button is tinted with the primary palette
        // colour even when no listener was set.
        ThemeHolder.setDarkMode(ThemeResolver.isDarkMode(G()));
        FragmentWelcomeFlowBinding binding3 = (FragmentWelcomeFlowBinding)this.binding;
        Intrinsics.checkNotNull(binding3);
        Button button = binding3.button;
        button.getBackground().setColorFilter(ColorFilters.create(ThemeHolder.getPrimaryPalette().primaryColor));
    }

    /** The arguments and the host activity under the names FlowLookupLambda reads. */
    public final android.os.Bundle extras() {
        return F();
    }

    public final androidx.fragment.app.FragmentActivity activityOrNull() {
        return c();
    }

    @Override
    public final void q(androidx.fragment.app.G_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.q(context);
        // Any other context leaves navigator null, and the click listeners then throw
        // UninitializedPropertyAccessException naming manageNavigation.
        if (context instanceof UploadNavigator) {
            this.navigator = (UploadNavigator)context;
        }
    }

    @Override
    public final void t() {
        this.H_3 = true;
        BaseBundle bundle = F();
        CallType flowMode = CallType.FLOW;
        // Uses the same call_type default of ordinal 1 as setup; only FLOW clears the shared
        // SessionData.items collection.
        if (CallType.values()[bundle.getInt("call_type", 1)] == flowMode) {
            SessionData.items.clear();
        }
    }

    @Override
    public final void x() {
        this.H_3 = true;
        TextView textView = (TextView)this.titleView.a();
        // The lazy titleView may yield null, in which case nothing is cleared.
        if (textView != null) {
            textView.setText("");
        }
    }
}
