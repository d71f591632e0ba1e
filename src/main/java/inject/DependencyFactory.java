package inject;

/** Factory name IntegrityLocationHandler implements as the Uploader factory (see provision.DependencyProvider). */
public interface DependencyFactory extends c2.b_2 {
}
