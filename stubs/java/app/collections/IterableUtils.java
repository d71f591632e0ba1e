// Stand-in for kotlin.collections collectionSizeOrDefault(iterable, 10) under a renamed name.
package app.collections;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return q5.m_2.f(iterable);
    }
}
