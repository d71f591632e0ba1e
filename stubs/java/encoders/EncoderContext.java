// Stand-in for com.google.firebase.encoders.ObjectEncoderContext (firebase-encoders, closed): fields are added by protobuf tag.
package encoders;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(int tag, Object value) throws IOException;
}
