// Stand-in for androidx.appcompat.R.styleable.AppCompatImageView under its renamed name styles.Styleables.
package styles;

public final class Styleables {
    /**
     * Indexes as AppCompatImageView's: 0 src, 1 srcCompat, 2 tint, 3 tintMode. This build has no
     * app-namespace attributes, so the framework's ImageView attributes stand in (src twice).
     */
    public static final int[] imageView = {
            android.R.attr.src, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode};

    private Styleables() {
    }
}
