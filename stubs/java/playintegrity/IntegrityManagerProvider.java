// Stand-in for the Play Integrity component provider: creates the IntegrityManager once, on first use.
package playintegrity;

import android.content.Context;

import playcore.LazyProvider;

public class IntegrityManagerProvider implements LazyProvider {
    private final Context context;
    private volatile IntegrityManager manager;

    public IntegrityManagerProvider(Context context) {
        this.context = context;
    }

    @Override
    public IntegrityManager provide() {
        IntegrityManager result = manager;
        if (result == null) {
            synchronized (this) {
                result = manager;
                if (result == null) {
                    result = new IntegrityManager(context);
                    manager = result;
                }
            }
        }
        return result;
    }
}
