// Stand-in for datatransport's WallTimeClock (obfuscated name): wall-clock time in milliseconds.
package G2;

public class v_2 {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
