package location;

import java.util.Map;

/**
 * The request settings of a position call: accuracy (0 lowest, 1 low, 2 medium, 3 high, 4 best,
 * 5 best for navigation), minimum distance between updates in metres, and update interval in ms.
 */
public final class LocationOptions {
    public static final int ACCURACY_HIGH = 3;

    public final int accuracy;
    public final long distanceFilter;
    public final long timeInterval;

    public LocationOptions(int accuracy, long distanceFilter, long timeInterval) {
        this.accuracy = accuracy;
        this.distanceFilter = distanceFilter;
        this.timeInterval = timeInterval;
    }

    /** Absent entries take the defaults: best accuracy, no distance filter, 5 s. */
    public static LocationOptions parseArguments(Map<?, ?> arguments) {
        if (arguments == null) {
            return new LocationOptions(4, 0, 5000);
        }
        Object accuracy = arguments.get("accuracy");
        Object distanceFilter = arguments.get("distanceFilter");
        Object timeInterval = arguments.get("timeInterval");
        return new LocationOptions(
                accuracy != null ? ((Number) accuracy).intValue() : 4,
                distanceFilter != null ? ((Number) distanceFilter).longValue() : 0,
                timeInterval != null ? ((Number) timeInterval).longValue() : 5000);
    }

    public boolean isHighAccuracy() {
        return accuracy >= ACCURACY_HIGH;
    }
}
