// Stand-in for androidx.lifecycle.MutableLiveData (lifecycle-livedata AAR can't be used here).
package androidx.lifecycle;

/** LiveData whose value anyone may set; it is also an E_2, as the obfuscated callers store it. */
public class MutableLiveData<T> extends E_2<T> {
    public MutableLiveData(T value) {
        super(value);
    }

    public MutableLiveData() {
        super();
    }
}
