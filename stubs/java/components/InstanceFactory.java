// Stand-in for com.google.firebase.components.ComponentFactory under a second name (alias of app.factory.ComponentFactory).
package components;

import app.components.ComponentContainer;

public interface InstanceFactory extends app.factory.ComponentFactory {
    Object create(ComponentSource container);

    // Containers made by the runtime (app.common.ServiceContainer) are ComponentSources.
    @Override
    default Object create(ComponentContainer container) {
        return create((ComponentSource) container);
    }
}
