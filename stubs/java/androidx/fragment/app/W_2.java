// Stand-in for the obfuscated androidx.fragment.app.FragmentManager.PopBackStackState name W_2 (no name: pops by id and flags).
package androidx.fragment.app;

public class W_2 extends FragmentManager.PopBackStackState {
    public W_2(FragmentManager manager, int id, int flags) {
        super(manager, null, id, flags);
    }
}
