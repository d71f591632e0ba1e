package webview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The pigeon instance manager: native objects by identifier, shared with the Dart side. Dart
 * creates identifiers below 65536, the host from 65536 up. An instance is held strongly until
 * Dart removes its strong reference; after that only weakly, and once collected the finalization
 * listener tells Dart the identifier is gone.
 */
public class InstanceManager {
    public interface FinalizationListener {
        void onFinalize(long identifier);
    }

    private static final long MIN_HOST_CREATED_IDENTIFIER = 65536;

    private final Map<Long, Object> strongInstances = new HashMap<>();
    private final Map<Long, IdentifiedReference> weakInstances = new HashMap<>();
    private final FinalizationListener finalizationListener;
    private long nextIdentifier = MIN_HOST_CREATED_IDENTIFIER;

    public InstanceManager(FinalizationListener finalizationListener) {
        this.finalizationListener = finalizationListener;
    }

    /** A Dart-created instance under the identifier Dart chose. */
    public synchronized void addInstance(Object instance, long identifier) {
        releaseAllFinalizedInstances();
        if (identifier < 0 || identifier >= MIN_HOST_CREATED_IDENTIFIER) {
            throw new IllegalArgumentException("Identifier must be >= 0 and < " + MIN_HOST_CREATED_IDENTIFIER + ": " + identifier);
        }
        if (weakInstances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        }
        put(instance, identifier);
    }

    public synchronized long addHostCreatedInstance(Object instance) {
        releaseAllFinalizedInstances();
        if (containsInstance(instance)) {
            throw new IllegalArgumentException("Instance of " + instance.getClass() + " has already been added.");
        }
        long identifier = nextIdentifier++;
        put(instance, identifier);
        return identifier;
    }

    private void put(Object instance, long identifier) {
        strongInstances.put(identifier, instance);
        weakInstances.put(identifier, new IdentifiedReference(instance, identifier));
    }

    public synchronized Object getInstance(long identifier) {
        releaseAllFinalizedInstances();
        IdentifiedReference reference = weakInstances.get(identifier);
        return reference != null ? reference.get() : null;
    }

    public synchronized boolean containsInstance(Object instance) {
        return find(instance) != null;
    }

    /** The identifier of a known instance, held strongly again as Dart gets a reference to it; null when unknown. */
    public synchronized Long getIdentifierForStrongReference(Object instance) {
        releaseAllFinalizedInstances();
        Long identifier = find(instance);
        if (identifier != null) {
            strongInstances.put(identifier, instance);
        }
        return identifier;
    }

    private Long find(Object instance) {
        for (Map.Entry<Long, IdentifiedReference> entry : weakInstances.entrySet()) {
            if (entry.getValue().get() == instance) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Dart dropped its strong reference: the instance is then only weakly held. */
    public synchronized Object remove(long identifier) {
        releaseAllFinalizedInstances();
        return strongInstances.remove(identifier);
    }

    public synchronized void clear() {
        strongInstances.clear();
        weakInstances.clear();
    }

    private void releaseAllFinalizedInstances() {
        List<Long> finalized = new ArrayList<>();
        for (Iterator<IdentifiedReference> it = weakInstances.values().iterator(); it.hasNext(); ) {
            IdentifiedReference weak = it.next();
            if (weak.get() == null) {
                it.remove();
                finalized.add(weak.identifier);
            }
        }
        for (long identifier : finalized) {
            finalizationListener.onFinalize(identifier);
        }
    }

    private static final class IdentifiedReference extends WeakReference<Object> {
        final long identifier;

        IdentifiedReference(Object instance, long identifier) {
            super(instance);
            this.identifier = identifier;
        }
    }
}
