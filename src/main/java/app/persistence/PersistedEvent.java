/*
 * Holds a stored event together with its numeric id and its transport context. Two instances are
 * equal only when all three fields match, and hashCode and toString are built from the same three
 * fields.
 */
package app.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {

    public final EventInternal event;

    public final long eventId;

    public final TransportContext transportContext;

    public PersistedEvent(long eventId, TransportContext transportContext, EventInternal eventInternal) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        event = eventInternal;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        else if (obj instanceof PersistedEvent) {
            PersistedEvent other = (PersistedEvent) obj;
            // The primitive id is compared first, so a mismatch there skips the two equals calls.
            return this.eventId == other.eventId
                    && this.transportContext.equals(other.transportContext)
                    && this.event.equals(other.event);
        }
        return false;
    }

    @Override
    public int hashCode() {
        long h = eventId;
        // The long id is folded into an int by XORing its high and low halves, then mixed with the
        // two field hashes using the multiplier 1000003. For example, id 1 folds to 1, and 1 ^
        // 1000003 = 1000002, which is multiplied by 1000003 before the context hash is XORed in.
        return ((((int) (h ^ (h >>> 32))) ^ 1000003) * 1000003 ^ transportContext.hashCode()) * 1000003
                ^ event.hashCode();
    }

    @Override
    public String toString() {
        return "PersistedEvent{"
                + "id=" + eventId
                + ", "
                + "transportContext=" + transportContext
                + ", "
                + "event=" + event
                + "}";
    }
}
