// Stand-in for androidx.lifecycle.Observer (lifecycle-livedata AAR can't be used here).
package androidx.lifecycle;

/** Receives LiveData values. */
public interface Observer<T> {
    void onChanged(T value);
}
