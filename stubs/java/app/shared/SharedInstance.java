// Stand-in for com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar (Firebase platform info, closed).
package app.shared;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SharedInstance {
    /**
     * Null until assigned; Firebase's getInstance creates it lazily.
     */
    public static volatile SharedInstance instance;

    public final int kind;
    public final Set<ComponentMarker> versions = new CopyOnWriteArraySet<>();

    public SharedInstance(int kind) {
        this.kind = kind;
    }
}
