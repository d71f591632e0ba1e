package app.store;

/** The name GaltalorSharePlugin's scheduler factory reads for persistence.EventStore. */
public interface EventLog extends persistence.EventStore {
}
