package persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import app.persistence.PersistedEvent;

import java.util.List;

/** The event store as the uploader and scheduler see it (see app.persistence.EventStore). */
public interface EventStore {
    /** Stores the event under its context; null when the store is full and the event was dropped. */
    PersistedEvent persist(TransportContext transportContext, EventInternal event);

    List<PersistedEvent> loadBatch(TransportContext transportContext);

    void recordSuccess(Iterable<PersistedEvent> events);

    void recordFailure(Iterable<PersistedEvent> events);

    boolean hasPendingEventsFor(TransportContext transportContext);

    long getNextCallTime(TransportContext transportContext);

    void recordNextCallTime(TransportContext transportContext, long timestampMs);
}
