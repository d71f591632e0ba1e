package persistence;

import a2.h_2;
import a2.i_2;
import app.persistence.PersistedEvent;

import java.util.List;

/** The event store as the uploader and scheduler see it (see app.persistence.EventStore). */
public interface EventStore {
    /** Stores the event under its context; null when the store is full and the event was dropped. */
    PersistedEvent persist(i_2 transportContext, h_2 event);

    List<PersistedEvent> loadBatch(i_2 transportContext);

    void recordSuccess(Iterable<PersistedEvent> events);

    void recordFailure(Iterable<PersistedEvent> events);

    boolean hasPendingEventsFor(i_2 transportContext);

    long getNextCallTime(i_2 transportContext);

    void recordNextCallTime(i_2 transportContext, long timestampMs);
}
