// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig (Firebase datatransport, closed): the clock and the retry delays of each priority.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import java.util.Map;
import java.util.Set;

/**
 * This stub only holds the clock and the values for each priority. The library class also works
 * out the schedule delay and sets up each job from these values.
 */
public class SchedulerConfig {
    public final WallTimeClock clock;
    public final Map<Priority, ConfigValue> values;

    public SchedulerConfig(WallTimeClock clock, Map<Priority, ConfigValue> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.clock = clock;
        this.values = values;
    }

    @Override
    public String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }

    /** Base delay, maximum delay and job flags of one priority. */
    public static class ConfigValue {
        public final long delta;
        public final long maxAllowedDelay;
        public final Set<Flag> flags;

        public ConfigValue(long delta, long maxAllowedDelay, Set<Flag> flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ConfigValue)) {
                return false;
            }
            ConfigValue other = (ConfigValue) o;
            return delta == other.delta && maxAllowedDelay == other.maxAllowedDelay && flags.equals(other.flags);
        }

        @Override
        public int hashCode() {
            int h = (int) (delta ^ (delta >>> 32)) ^ 1000003;
            h = h * 1000003 ^ (int) (maxAllowedDelay ^ (maxAllowedDelay >>> 32));
            return h * 1000003 ^ flags.hashCode();
        }

        @Override
        public String toString() {
            return "ConfigValue{delta=" + delta + ", maxAllowedDelay=" + maxAllowedDelay + ", flags=" + flags + "}";
        }
    }

    public enum Flag {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }
}
