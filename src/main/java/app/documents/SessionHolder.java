/*
 * Keeps one GaltalorSession reference, fixed at construction, so it can be passed around.
 */
package app.documents;

public final class SessionHolder {
  public final GaltalorSession session;

  public SessionHolder(GaltalorSession session) {
    this.session = session;
  }
}
