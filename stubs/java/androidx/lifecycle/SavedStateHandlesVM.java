// Stand-in for androidx.lifecycle.internal SavedStateHandlesVM (lifecycle-viewmodel-savedstate AAR can't be used here).
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps an owner's SavedStateHandles by ViewModel key, so they outlive a recreation. */
public final class SavedStateHandlesVM extends ViewModel {
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
