package app.context;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

/** A transport context as the event store hands it out: backend name, extras and priority (TransportContext). */
public class EventContext extends TransportContext {
    public EventContext(String backendName, byte[] extras, Priority priority) {
        super(backendName, extras, priority);
    }
}
