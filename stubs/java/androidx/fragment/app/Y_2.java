// Stand-in for the obfuscated androidx.fragment.app.FragmentManager name Y_2 (the manager a FragmentActivity owns).
package androidx.fragment.app;

public class Y_2 extends FragmentManager {
    public Y_2() {
        super();
    }
}
