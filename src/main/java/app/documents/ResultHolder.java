/*
 * Holds one session object exactly as given, with no null check.
 */
package app.documents;

public final class ResultHolder {
    public final GaltalorSession session;

    public ResultHolder(GaltalorSession galtalorSession) {
        this.session = galtalorSession;
    }
}
