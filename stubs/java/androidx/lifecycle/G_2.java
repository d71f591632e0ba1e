// Stand-in for the obfuscated androidx.lifecycle.Observer name G_2 (onChanged is c).
package androidx.lifecycle;

public interface G_2<T> extends Observer<T> {
    void c(T value);

    @Override
    default void onChanged(T value) {
        c(value);
    }
}
