package inject;

/** Factory name IntegrityLocationHandler implements as the Uploader factory (see provision.DependencyProvider). */
public interface DependencyFactory extends javax.inject.Provider {
}
