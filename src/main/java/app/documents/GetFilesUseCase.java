// Lists the numbered liveness frame files of a session.
package app.documents;

public final class GetFilesUseCase {
    public final GaltalorSession session;

    public GetFilesUseCase(GaltalorSession session) {
        this.session = session;
    }
}
