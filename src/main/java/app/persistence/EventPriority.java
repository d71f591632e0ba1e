/*
 * Holds one int priority, fixed when constructed.
 */
package app.persistence;

public final class EventPriority {

    public final int priority;

    public EventPriority(final int priority) {
        this.priority = priority;
    }
}
