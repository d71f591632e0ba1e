/*
 * Holds one session object exactly as given, with no null check.
 */
package app.documents;

public final class ResultHolder {
    public final GaltalorSession payload;

    public ResultHolder(GaltalorSession galtalorSession) {
        this.payload = galtalorSession;
    }
}
