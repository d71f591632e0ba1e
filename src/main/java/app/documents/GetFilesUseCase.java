// Lists the numbered liveness frame files of a session (reached as session and as filesRepository).
package app.documents;

public final class GetFilesUseCase {
    public final GaltalorSession session;
    public final GaltalorSession filesRepository;

    public GetFilesUseCase(GaltalorSession session) {
        this.session = session;
        this.filesRepository = session;
    }
}
