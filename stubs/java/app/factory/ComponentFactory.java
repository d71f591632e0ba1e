// Stand-in for com.google.firebase.components.ComponentFactory (Firebase components, closed).
package app.factory;

import app.components.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
