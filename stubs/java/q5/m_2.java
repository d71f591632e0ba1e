// Stand-in for the outlined kotlin.collections collectionSizeOrDefault(iterable, 10) under its renamed name.
package q5;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    public static int f(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
