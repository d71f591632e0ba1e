package app.inject;

/** Provider name ContextProvider implements (see provision.DependencyProvider). */
public interface ValueProvider extends javax.inject.Provider {
}
