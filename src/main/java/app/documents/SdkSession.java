package app.documents;

/** GaltalorSession under the name the file-key view model's holders take. */
public interface SdkSession extends DataSourceProvider {
}
