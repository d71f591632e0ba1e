package provision;

import app.common.LazySource;
import app.inject.InstanceSource;
import app.inject.ValueProvider;
import app.provide.ValueSource;
import inject.DependencyFactory;

/**
 * The Provider of the datatransport graph. The code reads one provider under several names, so this
 * type is all of them at once; each name is javax.inject.Provider (get()) underneath.
 */
public interface DependencyProvider extends ValueSource, InstanceSource, ValueProvider, DependencyFactory, LazySource {
}
