package app.context;

import com.google.android.datatransport.Priority;

/** A transport context as the event store hands it out: backend name, extras and priority (a2.i_2). */
public class EventContext extends a2.i_2 {
    public EventContext(String backendName, byte[] extras, Priority priority) {
        super(backendName, extras, priority);
    }
}
