// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory (lifecycle-viewmodel AAR can't be used here).
package androidx.lifecycle;

/** Owners that choose the factory used by ViewModelProvider(owner). */
public interface HasDefaultViewModelProviderFactory {
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
