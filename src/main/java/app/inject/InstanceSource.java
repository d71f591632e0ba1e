package app.inject;

/** Provider name GaltalorSharePlugin implements as the scheduler factory (see provision.DependencyProvider). */
public interface InstanceSource extends javax.inject.Provider {
}
