/*
 * Registers one protobuf encoder that writes a LogEvent's fields under fixed tag numbers.
 */
package app.codec;

import app.events.LogEvent;
import common.EncoderSet;
import encoders.EncoderContext;

/** Protobuf encoding of messaging client events. */
public final class EventCodec {
    /**
     * Tags 1, 2, 3, 6, 10 and 12 are the field numbers on the wire, so changing one breaks
     * decoding on the receiving side.
     */
    public static final EncoderSet encoder = new EncoderSet().registerEncoder(LogEvent.class, (value, context) -> {
        LogEvent event = (LogEvent) value;
        ((EncoderContext) context).add(1, event.projectNumber).add(2, event.messageId).add(3, event.instanceId)
                .add(6, event.packageName).add(10, event.topic).add(12, event.event);
    });

    private EventCodec() {
    }
}
