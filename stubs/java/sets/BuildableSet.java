// Stand-in for kotlin.collections.builders.ListBuilder (internal; buildList {}) under a renamed name.
package sets;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class BuildableSet extends AbstractList<Object> implements RandomAccess {
    private final ArrayList<Object> elements = new ArrayList<>();
    private boolean readOnly;

    /** Ends building: from now on the list is read-only. */
    public BuildableSet build() {
        readOnly = true;
        return this;
    }

    private void checkWritable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, Object element) {
        checkWritable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        checkWritable();
        return elements.set(index, element);
    }

    @Override
    public Object remove(int index) {
        checkWritable();
        modCount++;
        return elements.remove(index);
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return new BuildableSetIterator(super.listIterator(index));
    }
}
