/*
 * Binding of the flow manager screen (layout galtalor_flow_manager): the title, the next button,
 * the three step rows and the toolbar.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowStepView;

/**
 * Not final, so it can be subclassed. Each field is set once in the constructor.
 */
public class FlowManagerBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final TextView title;
    public final Button button;
    public final FlowStepView stepOne;
    public final FlowStepView stepTwo;
    public final FlowStepView stepThree;
    public final Toolbar toolbar;

    /**
     * The three step rows share a type, so swapping them compiles but shows the steps in the wrong
     * rows.
     */
    public FlowManagerBinding(ConstraintLayout rootView, TextView title, Button button, FlowStepView stepOne,
            FlowStepView stepTwo, FlowStepView stepThree, Toolbar toolbar) {
        this.rootView = rootView;
        this.title = title;
        this.button = button;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
        this.toolbar = toolbar;
    }

    /**
     * Leaves the work to FlowManagerBindingInflater.INSTANCE. The cast throws ClassCastException
     * if that inflater returns any other type.
     */
    public static FlowManagerBinding inflate(LayoutInflater inflater) {
        return (FlowManagerBinding) FlowManagerBindingInflater.INSTANCE.invoke(inflater);
    }

    /**
     * a() is final although the class is not, so a subclass cannot change which view it returns.
     */
    @Override
    public final View a() {
        return rootView;
    }
}
