/*
 * Deferred lookup of one child view inside a FlowStepView, chosen by the index fixed at
 * construction.
 */
package app.documents;

import android.widget.ImageView;
import android.widget.TextView;

import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowStepView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlowStepViewFinder extends Lambda implements Function0 {
    public final int index;
    public final FlowStepView view;

    public FlowStepViewFinder(FlowStepView view, int index) {
        super(0);
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 return image views and any other value returns the text view. Each call
        // repeats findViewById, which yields null if the view is absent.
        switch (index) {
            case 0:
                return (ImageView) this.view.findViewById(2131296605);
            case 1:
                return (ImageView) this.view.findViewById(2131296606);
            default:
                return (TextView) this.view.findViewById(2131296607);
        }
    }
}
