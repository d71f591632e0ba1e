// Tells whether a context is in night mode, the input of ThemeHolder/ThemeManager.
package app.integrity;

import android.content.Context;
import android.content.res.Configuration;

public final class ThemeResolver {
    private ThemeResolver() {
    }

    public static boolean isDarkMode(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
