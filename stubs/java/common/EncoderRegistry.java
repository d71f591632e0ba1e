// Stand-in for ML Kit's generated telemetry encoder configuration (AutoProtoEncoder CONFIG): registers the encoders of the log classes.
package common;

import encoders.EncoderContext;
import logconfig.LogFlags;

public class EncoderRegistry {
    public static EncoderRegistry instance;

    public static synchronized void init() {
        if (instance == null) {
            instance = new EncoderRegistry();
        }
    }

    public void configure(EncoderSet set) {
        set.registerEncoder(LogEnvelope.class, (value, context) -> ((EncoderContext) context).add(1, ((LogEnvelope) value).record));
        set.registerEncoder(LogRecord.class, (value, context) -> ((EncoderContext) context).add(1, ((LogRecord) value).details));
        set.registerEncoder(LogDetails.class, (value, context) -> ((EncoderContext) context).add(1, ((LogDetails) value).flags));
        set.registerEncoder(LogFlags.class, (value, context) -> ((EncoderContext) context)
                .add(1, ((LogFlags) value).enabled)
                .add(2, ((LogFlags) value).enabledState));
    }
}
