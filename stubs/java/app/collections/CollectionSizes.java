// Stand-in for kotlin.collections collectionSizeOrDefault(iterable, 10) under a renamed name.
package app.collections;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOf(Iterable<?> iterable) {
        return q5.m_2.f(iterable);
    }
}
