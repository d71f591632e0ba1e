// Stand-in for the obfuscated androidx.fragment.app.O_2: the back-press callbacks of the SDK screens, chosen by kind.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on an SDK screen. Kinds 2 (onboarding manager) and 5 (document capture) host fragments on
 * a back stack: back first pops the top fragment. Otherwise, and for kinds 1 (tutorial),
 * 4 (liveness camera), 6 (liveness preview) and 7 (digital document feedback), the screen ends
 * as cancelled.
 */
public final class O_2 extends OnBackPressedCallback {
    private final Activity activity;
    private final int kind;

    public O_2(Activity activity, int kind) {
        super(true);
        switch (kind) {
            case 1: case 2: case 4: case 5: case 6: case 7:
                break;
            default:
                throw new IllegalArgumentException("Unknown back callback kind " + kind);
        }
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if ((kind == 2 || kind == 5) && activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (!manager.mBackStack.isEmpty()) {
                manager.popBackStack();
                return;
            }
        }
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
