// Stand-in for datatransport's SchedulerConfig (obfuscated name): the clock and the retry delays of each priority.
package g2;

import com.google.android.datatransport.Priority;

import java.util.Map;

public class b_2 {
    public final G2.v_2 clock;
    public final Map<Priority, c_2> values;

    public b_2(G2.v_2 clock, Map<Priority, c_2> values) {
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
}
