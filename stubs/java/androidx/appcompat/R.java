// Stand-in for androidx.appcompat.R, of which only styleable.AppCompatImageView is used (appcompat AAR can't be used here).
package androidx.appcompat;

public final class R {
    private R() {
    }

    public static final class styleable {
        /**
         * Indexes as AppCompatImageView's: 0 src, 1 srcCompat, 2 tint, 3 tintMode. This build has no
         * app-namespace attributes, so the framework's ImageView attributes stand in (src twice).
         */
        public static final int[] AppCompatImageView = {
                android.R.attr.src, android.R.attr.src, android.R.attr.tint, android.R.attr.tintMode};

        private styleable() {
        }
    }
}
