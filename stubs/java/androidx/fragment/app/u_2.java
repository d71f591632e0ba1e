// Stand-in for the obfuscated launcher androidx.fragment.app.u_2 that Fragment.registerForActivityResult returns.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

/** Launcher of a fragment; it hands launches to the host registry's launcher once attached. */
public final class u_2<I> extends ActivityResultLauncher<I> {
    private final AtomicReference<ActivityResultLauncher<I>> delegate = new AtomicReference<>();
    private final ActivityResultContract<I, ?> contract;

    u_2(ActivityResultContract<I, ?> contract) {
        this.contract = contract;
    }

    void set(ActivityResultLauncher<I> launcher) {
        delegate.set(launcher);
    }

    @Override
    public void launch(I input) {
        ActivityResultLauncher<I> launcher = delegate.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        launcher.launch(input);
    }

    @Override
    public void unregister() {
        ActivityResultLauncher<I> launcher = delegate.getAndSet(null);
        if (launcher != null) {
            launcher.unregister();
        }
    }

    @Override
    public ActivityResultContract<I, ?> getContract() {
        return contract;
    }
}
