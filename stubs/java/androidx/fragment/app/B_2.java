// Stand-in for the obfuscated androidx.fragment.app.Fragment name B_2.
package androidx.fragment.app;

public class B_2 extends Fragment {
    public B_2() {
        super();
    }

    public B_2(int contentLayoutId) {
        super(contentLayoutId);
    }
}
