// Stand-in for kotlin.collections.EmptyList (internal object, used here as a type); q5.s_2, collections.Empties and app.collections.EmptyLists hand out this instance.
package collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class EmptyLists extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final EmptyLists INSTANCE = new EmptyLists();

    private EmptyLists() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof List && ((List<?>) other).isEmpty();
    }

    @Override
    public int hashCode() {
        return 1;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
