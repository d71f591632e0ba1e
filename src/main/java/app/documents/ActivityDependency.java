package app.documents;

/** A screen's use cases' access to its session (the stored file keys and payloads). */
public final class ActivityDependency {
    public final GaltalorSession repository;

    public ActivityDependency(GaltalorSession repository) {
        this.repository = repository;
    }
}
