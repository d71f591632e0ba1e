// Stand-in for a Firebase component piece (com.google.firebase.components), implemented by merged app classes.
package app.components;

public interface Component {
}
