package app.provide;

/** Provider name read by GaltalorSharePlugin's scheduler factory (see provision.DependencyProvider). */
public interface ValueSource extends javax.inject.Provider {
}
