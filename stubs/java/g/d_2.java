// Stand-in for the obfuscated androidx.activity.result.ActivityResultLauncher name g.d_2 (launch is a).
package g;

public interface d_2 {
    void a(Object input);
}
