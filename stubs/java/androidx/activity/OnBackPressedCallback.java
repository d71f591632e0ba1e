// Stand-in for androidx.activity.OnBackPressedCallback (activity AAR can't be used here).
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

/** Handles back presses while enabled and registered with an OnBackPressedDispatcher. */
public abstract class OnBackPressedCallback {
    private boolean enabled;
    private final CopyOnWriteArrayList<Cancellable> cancellables = new CopyOnWriteArrayList<>();

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /** Removes this callback from every dispatcher it was added to. */
    public final void remove() {
        for (Cancellable cancellable : cancellables) {
            cancellable.cancel();
        }
    }

    public abstract void handleOnBackPressed();

    void addCancellable(Cancellable cancellable) {
        cancellables.add(cancellable);
    }

    void removeCancellable(Cancellable cancellable) {
        cancellables.remove(cancellable);
    }
}
