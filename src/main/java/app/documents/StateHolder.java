/*
 * Immutable holder keeping a single Session reference set at construction.
 */
package app.documents;

public final class StateHolder {

    public final Session session;

    public StateHolder(Session result) {
        this.session = result;
    }
}
