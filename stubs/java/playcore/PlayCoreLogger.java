// Stand-in for the Play Core library's internal logger (tagged messages under the "PlayCore" log tag).
package playcore;

import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }

    public static String format(String tag, String message, Object[] args) {
        if (args != null && args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return tag + " : " + message;
    }
}
