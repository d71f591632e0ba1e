/*
 * Shows a fixed layout and, once its view exists, wires the button from buttonLazy to
 * ClickActionListener action 0. That action uses cropEnabled to decide whether
 * ActionButtonFragment opens.
 */
package app.documents;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.provider.ProviderLambda;

public final class TutorialFragment extends Fragment {
    public final p5.h_2 buttonLazy;

    public TutorialFragment() {
        super(2131492955);
        ProviderLambda provider = new ProviderLambda(5, this);
        this.buttonLazy = new p5.h_2(provider);
    }

    @Override // androidx.fragment.app.Fragment
    public final void B(View view) {
        C5.i_2.f(view, "view");
        Button button = (Button) this.buttonLazy.a();
        // If buttonLazy yields no button, no listener is set and the tutorial has no action.
        if (button != null) {
            button.setOnClickListener(new ClickActionListener(0, this));
        }
    }
}
