// Stand-in for datatransport's TransportContext (obfuscated name): backend name, extras and priority, compared by value.
package a2;

import android.util.Base64;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

public class i_2 {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public i_2(String backendName, byte[] extras, Priority priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof i_2)) {
            return false;
        }
        i_2 other = (i_2) o;
        return backendName.equals(other.backendName) && Arrays.equals(extras, other.extras)
                && priority.equals(other.priority);
    }

    @Override
    public int hashCode() {
        return ((backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(extras)) * 1000003 ^ priority.hashCode();
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ", "
                + (extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP)) + ")";
    }
}
