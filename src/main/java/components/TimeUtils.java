// "Now" as the text the analytics events carry (also DeviceInfo.timestamp/getCurrentTime and documents.currentTimestamp).
package components;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** ISO-8601 local time with offset, e.g. 2024-05-01T13:45:12.345-0300. */
    public static String currentTime() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date());
    }
}
