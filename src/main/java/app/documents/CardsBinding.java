/*
 * Holds a ConstraintLayout root with two CardCustomView cards, front and back, exactly as passed
 * in; a() returns the root.
 */
package app.documents;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtalor.sdk.core.design_system.components.CardCustomView;

// View binding holding the root layout and its two cards.
public final class CardsBinding implements F0.a_2 {
    public final CardCustomView cardBack;
    public final CardCustomView cardFront;
    public final ConstraintLayout rootView;

    /**
     * Argument order matters: the second argument becomes cardFront and the third becomes
     * cardBack.
     */
    public CardsBinding(ConstraintLayout rootView, CardCustomView cardFront, CardCustomView cardBack) {
        this.rootView = rootView;
        this.cardFront = cardFront;
        this.cardBack = cardBack;
    }

    @Override
    public final View a() {
        return this.rootView;
    }
}
