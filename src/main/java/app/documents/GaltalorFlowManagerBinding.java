/*
 * The flow manager screen's binding under the name its inflater builds.
 */
package app.documents;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowStepView;

public final class GaltalorFlowManagerBinding extends FlowManagerBinding {
    /**
     * The three FlowStepView arguments share a type, so passing them in the wrong order still
     * compiles but binds each step to the wrong view in FlowManagerBinding.
     */
    public GaltalorFlowManagerBinding(ConstraintLayout rootView, TextView title, Button button, FlowStepView stepOne,
            FlowStepView stepTwo, FlowStepView stepThree, Toolbar toolbar) {
        super(rootView, title, button, stepOne, stepTwo, stepThree, toolbar);
    }
}
