// Stand-in for com.google.android.datatransport.runtime.EventInternal (Firebase datatransport, closed): one event with its encoded payload and times, compared by value.
package com.google.android.datatransport.runtime;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Unlike the library's abstract EventInternal with getters and a builder, this stub is constructed
 * directly and keeps the payload as raw bytes with a separate encoding name instead of one
 * EncodedPayload.
 */
public class EventInternal {
    public final String transportName;
    public final Integer code;
    public final String encoding;
    public final byte[] payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, Integer code, String encoding, byte[] payload, long eventMillis, long uptimeMillis,
            Map<String, String> metadata) {
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.transportName = transportName;
        this.code = code;
        this.encoding = encoding;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata == null ? Collections.emptyMap() : metadata;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventInternal)) {
            return false;
        }
        EventInternal other = (EventInternal) o;
        return transportName.equals(other.transportName) && Objects.equals(code, other.code)
                && Objects.equals(encoding, other.encoding) && Arrays.equals(payload, other.payload)
                && eventMillis == other.eventMillis && uptimeMillis == other.uptimeMillis
                && metadata.equals(other.metadata);
    }

    @Override
    public int hashCode() {
        int h = transportName.hashCode() ^ 1000003;
        h = h * 1000003 ^ Objects.hashCode(code);
        h = h * 1000003 ^ Objects.hashCode(encoding);
        h = h * 1000003 ^ Arrays.hashCode(payload);
        h = h * 1000003 ^ (int) (eventMillis ^ (eventMillis >>> 32));
        h = h * 1000003 ^ (int) (uptimeMillis ^ (uptimeMillis >>> 32));
        return h * 1000003 ^ metadata.hashCode();
    }

    @Override
    public String toString() {
        return "EventInternal{transportName=" + transportName + ", code=" + code + ", encoding=" + encoding
                + ", payloadBytes=" + payload.length + ", eventMillis=" + eventMillis + ", uptimeMillis="
                + uptimeMillis + ", autoMetadata=" + metadata + "}";
    }
}
