// What the view models are given to reach the session's files (GaltalorSession implements it).
package app.documents;

public interface DataSourceProvider {
}
