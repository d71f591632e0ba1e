// Stand-in for kotlin.SynchronizedLazyImpl (lazy {}, a private class of the stdlib) under its renamed name (f = value, a() = getValue()); root of lazyvalue.LazyValue.
package p5;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Unlike Kotlin's class, no writeReplace forces the value on serialization, and no lock object can
 * be passed in.
 */
public class h_2<T> implements Lazy<T>, Serializable {
    private Function0<? extends T> initializer;
    public volatile Object f = j_2.a;

    public h_2(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = f;
        if (value != j_2.a) {
            return (T) value;
        }
        synchronized (this) {
            value = f;
            if (value == j_2.a) {
                value = initializer.invoke();
                f = value;
                initializer = null;
            }
            return (T) value;
        }
    }

    public T a() {
        return getValue();
    }

    public T get() {
        return getValue();
    }

    @Override
    public boolean isInitialized() {
        return f != j_2.a;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
