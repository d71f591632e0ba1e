// Stand-in for com.google.firebase.components.ComponentRuntime (Firebase components, closed): instances kept by type.
package app.common;

import app.components.Qualifier;
import components.ComponentSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ServiceContainer implements ComponentSource {
    private final Map<Qualifier, Set<Object>> instances = new HashMap<>();

    public synchronized ServiceContainer add(Class<?> type, Object instance) {
        if (!type.isInstance(instance)) {
            throw new IllegalArgumentException(instance + " is not a " + type.getName());
        }
        instances.computeIfAbsent(Qualifier.of(type), q -> new LinkedHashSet<>()).add(instance);
        return this;
    }

    @Override
    public synchronized <T> T get(Class<T> type) {
        Set<Object> all = instances.get(Qualifier.of(type));
        if (all == null || all.isEmpty()) {
            return null;
        }
        if (all.size() > 1) {
            // Duplicates are refused only here at lookup; Firebase's ComponentRuntime rejects them
            // when the components are registered.
            throw new IllegalArgumentException("Multiple components provide " + type.getName());
        }
        return type.cast(all.iterator().next());
    }

    @Override
    public synchronized Set<Object> getAllOf(Qualifier qualifier) {
        Set<Object> all = instances.get(qualifier);
        return all == null ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(all));
    }
}
