/*
 * Attaches a ClickActionListener built with 3 and this fragment to the button that actionButton's
 * a() returns, whenever B is called with a view.
 */
package app.documents;

import android.view.View;
import android.widget.Button;
import app.provider.ProviderLambda;

public final class ActionButtonFragment extends androidx.fragment.app.Fragment {

    public final p5.h_2 actionButton;

    public ActionButtonFragment() {
        super(2131492956);
        this.actionButton = new p5.h_2(new ProviderLambda(6, this));
    }

    @Override
    public final void B(View view) {
        C5.i_2.f(view, "view");
        Button button = (Button) this.actionButton.a();
        // If a() yields null, no listener is attached and nothing fails.
        if (button != null) {
            button.setOnClickListener(new ClickActionListener(3, this));
        }
    }
}
