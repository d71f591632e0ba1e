// Stand-in for kotlin.collections.EmptyList (internal object) under its renamed name; the one empty list is collections.EmptyLists.
package q5;

import collections.EmptyLists;

public final class s_2 {
    public static final EmptyLists e = EmptyLists.INSTANCE;

    private s_2() {
    }
}
