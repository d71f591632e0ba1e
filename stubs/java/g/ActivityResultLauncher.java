// Stand-in for androidx.activity.result.ActivityResultLauncher under the name g.ActivityResultLauncher.
package g;

public interface ActivityResultLauncher<I> {
    void launch(I input);
}
