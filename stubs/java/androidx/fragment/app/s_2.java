// Stand-in for the obfuscated androidx.fragment.app.DialogFragment name s_2.
package androidx.fragment.app;

public class s_2 extends DialogFragment {
    public s_2() {
        super();
    }
}
