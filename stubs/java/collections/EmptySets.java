// Stand-in for kotlin.collections.EmptySet (internal object) under a renamed name.
package collections;

import java.util.Collections;
import java.util.Set;

public final class EmptySets {
    public static final Set INSTANCE = Collections.emptySet();

    private EmptySets() {
    }
}
