// Stand-in for com.google.android.play.core.integrity.IntegrityManager (Play Integrity, closed); callers drive its client directly.
package playintegrity;

import android.content.Context;

public class IntegrityManager {
    public final IntegrityServiceClient client;

    public IntegrityManager(Context context) {
        this.client = new IntegrityServiceClient(context);
    }
}
