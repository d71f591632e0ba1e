// Stand-in for androidx.core.content.ContextCompat under its renamed name H.ContextCompat.
package H;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
