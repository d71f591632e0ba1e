// Stand-in for androidx.activity.result.ActivityResultLauncher (activity AAR can't be used here).
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Starts the activity of a registered contract. One launcher answers to every launcher name the
 * callers use: g.d_2 and activityresult.* (a = launch) and g.ActivityResultLauncher.
 */
public abstract class ActivityResultLauncher<I> implements g.d_2, g.ActivityResultLauncher<I>,
        activityresult.ActivityResultLauncher, activityresult.ResultLauncher {

    @Override
    public abstract void launch(I input);

    public abstract void unregister();

    public abstract ActivityResultContract<I, ?> getContract();

    @Override
    @SuppressWarnings("unchecked")
    public final void a(Object input) {
        launch((I) input);
    }
}
