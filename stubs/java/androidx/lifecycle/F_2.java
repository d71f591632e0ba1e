// Stand-in for the obfuscated androidx.lifecycle.MutableLiveData name F_2.
package androidx.lifecycle;

public class F_2<T> extends MutableLiveData<T> {
    public F_2(T value) {
        super(value);
    }

    public F_2() {
        super();
    }
}
