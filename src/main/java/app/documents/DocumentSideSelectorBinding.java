/*
 * Binding of the document side selector screen (layout galtalor_activity_side_doc_selector), in
 * the argument order SideDocSelectorInflater uses: the front and back options with their step
 * markers, the continue button, the toolbar and the title.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtalor.sdk.core.common_views.flow.presentation.views.DocumentSideOptionView;

/**
 * Keeps the inflated views as public final fields, each set once in the constructor. a() returns
 * the root.
 */
public final class DocumentSideSelectorBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final DocumentSideOptionView frontOption;
    public final Button continueButton;
    public final ImageView frontMarker;
    public final DocumentSideOptionView backOption;
    public final ImageView backMarker;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * frontOption and backOption share a type, and so do frontMarker and backMarker. Swapping
     * either pair compiles but wires the wrong side, so the argument order matters.
     */
    public DocumentSideSelectorBinding(ConstraintLayout rootView, DocumentSideOptionView frontOption, Button continueButton,
            ImageView frontMarker, DocumentSideOptionView backOption, ImageView backMarker, Toolbar toolbar,
            TextView titleText) {
        this.rootView = rootView;
        this.frontOption = frontOption;
        this.continueButton = continueButton;
        this.frontMarker = frontMarker;
        this.backOption = backOption;
        this.backMarker = backMarker;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Takes only an inflater and leaves the work to SideDocSelectorInflater.INSTANCE. The cast
     * throws ClassCastException if that inflater returns any other type.
     */
    public static DocumentSideSelectorBinding inflate(LayoutInflater inflater) {
        return (DocumentSideSelectorBinding) SideDocSelectorInflater.INSTANCE.invoke(inflater);
    }

    /**
     * Returns the same root view the constructor received.
     */
    @Override
    public final View a() {
        return rootView;
    }
}
