// Stand-in for the obfuscated androidx.lifecycle.LiveData name E_2.
package androidx.lifecycle;

public abstract class E_2<T> extends LiveData<T> {
    public E_2(T value) {
        super(value);
    }

    public E_2() {
        super();
    }
}
