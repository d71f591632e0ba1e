// Stand-in for com.google.android.datatransport.runtime.TransportContext (Firebase datatransport, closed): backend name, extras and priority, compared by value.
package com.google.android.datatransport.runtime;

import android.util.Base64;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

/**
 * A public constructor and fields take the place of the library's builder and getters.
 */
public class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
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
        if (!(o instanceof TransportContext)) {
            return false;
        }
        TransportContext other = (TransportContext) o;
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
