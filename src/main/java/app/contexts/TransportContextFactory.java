/*
 * Builds EventContext transport contexts through a mutable builder. Only the backend name must be
 * given; priority starts as DEFAULT, and extras may stay null.
 */
package app.contexts;

import app.context.EventContext;

import com.google.android.datatransport.Priority;

/** Builds transport contexts; backend name is required, priority defaults to DEFAULT. */
public final class TransportContextFactory {
    private TransportContextFactory() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String backendName;
        public Priority priority = Priority.DEFAULT;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            // Fails at once with NullPointerException. A name that was never set surfaces later in
            // build as IllegalStateException.
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        public EventContext build() {
            // priority is a public field and can be set to null directly, so build checks it too.
            // With both missing, the message is "Missing required properties: backendName
            // priority".
            if (backendName == null || priority == null) {
                throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "")
                        + (priority == null ? " priority" : ""));
            }
            return new EventContext(backendName, extras, priority);
        }
    }
}
