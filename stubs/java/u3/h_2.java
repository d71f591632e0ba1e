// Stand-in for the Play Core internal logger (obfuscated name), alias of playcore.PlayCoreLogger.
package u3;

public class h_2 extends playcore.PlayCoreLogger {
    public h_2(String tag) {
        super(tag);
    }
}
