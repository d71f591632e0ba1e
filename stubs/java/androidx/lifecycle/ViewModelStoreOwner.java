// Stand-in for androidx.lifecycle.ViewModelStoreOwner (lifecycle-viewmodel AAR can't be used here).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
