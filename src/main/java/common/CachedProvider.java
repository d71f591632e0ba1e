package common;

import provision.DependencyProvider;

/** Double-checked provider: asks its source once and hands out that one value afterwards. */
public final class CachedProvider implements DependencyProvider {
    private static final Object UNINITIALIZED = new Object();

    private volatile javax.inject.Provider source;
    private volatile Object value = UNINITIALIZED;

    public CachedProvider(javax.inject.Provider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = source.get();
                    value = result;
                    // The source is dropped so whatever it holds can be collected.
                    source = null;
                }
            }
        }
        return result;
    }
}
