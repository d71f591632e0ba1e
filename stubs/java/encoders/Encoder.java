// Stand-in for com.google.firebase.encoders.ObjectEncoder (firebase-encoders, closed): writes a value's fields into the given EncoderContext.
package encoders;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
