// Stand-in for kotlin.collections.emptyList() under a renamed name.
package collections;

import java.util.List;

public final class Empties {
    public static final List list = EmptyLists.INSTANCE;

    private Empties() {
    }
}
