// Stand-in for androidx.activity.result.contract.ActivityResultContract (activity AAR can't be used here).
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/** Turns an input into the Intent to launch and the launched activity's result into an output. */
public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
