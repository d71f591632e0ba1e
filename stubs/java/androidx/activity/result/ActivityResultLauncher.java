// Stand-in for androidx.activity.result.ActivityResultLauncher (activity AAR can't be used here).
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/** Starts the activity of a registered contract. */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    public abstract void unregister();

    public abstract ActivityResultContract<I, ?> getContract();
}
