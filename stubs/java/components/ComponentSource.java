// Stand-in for com.google.firebase.components.ComponentContainer under a second name (alias of app.components.ComponentContainer).
package components;

public interface ComponentSource extends app.components.ComponentContainer {
}
