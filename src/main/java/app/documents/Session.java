package app.documents;

/** GaltalorSession under the name StateHolder takes. */
public interface Session extends DataSourceProvider {
}
