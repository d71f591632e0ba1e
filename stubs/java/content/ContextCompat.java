// Stand-in for androidx.core.content.ContextCompat under its renamed name content.ContextCompat.
package content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
