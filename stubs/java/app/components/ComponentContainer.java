// Stand-in for com.google.firebase.components.ComponentContainer (Firebase components, closed).
package app.components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    Set<Object> getAllOf(Qualifier qualifier);
}
