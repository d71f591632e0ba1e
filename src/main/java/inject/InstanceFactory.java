/*
 * Returns one object given at construction; get hands back that same reference on every call.
 */
package inject;

import provision.DependencyProvider;

/** Provider of one fixed instance. */
public final class InstanceFactory implements DependencyProvider {
    public final Object instance;

    public InstanceFactory(Object instance) {
        // Null is rejected here, so get can never return null.
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
