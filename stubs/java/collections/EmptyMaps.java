// Stand-in for kotlin.collections.EmptyMap (internal object) under a renamed name.
package collections;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMaps() {
    }
}
