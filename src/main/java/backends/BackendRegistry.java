package backends;

import app.transport.TransportBackend;

/** Looks up the backend events of a transport context are uploaded to; null when none has the name. */
public interface BackendRegistry {
    TransportBackend get(String backendName);
}
