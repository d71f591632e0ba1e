// Stand-in for the obfuscated host type androidx.fragment.app.G_2 given to Fragment.q (onAttach); every FragmentActivity is one.
package androidx.fragment.app;

public interface G_2 {
}
