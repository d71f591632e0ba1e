package app.backend;

/** The name GaltalorSharePlugin's scheduler factory reads for backends.BackendRegistry. */
public interface BackendLookup extends backends.BackendRegistry {
}
