// Stand-in for datatransport's SchedulerConfig.ConfigValue (obfuscated name): base delay, maximum delay and job flags of one priority.
package g2;

import java.util.Set;

public class c_2 {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<e_2> flags;

    public c_2(long delta, long maxAllowedDelay, Set<e_2> flags) {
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
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) o;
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
