// Stand-in for io.flutter.plugin.common.BasicMessageChannel.MessageHandler as implemented by app.pigeon.PigeonChannelHandler (member dispatchCall).
package app.channels;

import app.messaging.ReplyCallback;
import messaging.MessageHandler;

public interface TransportSettings extends MessageHandler {
    void dispatchCall(Object message, ReplyCallback reply);

    /**
     * Abstract in Flutter; here it forwards to dispatchCall.
     */
    @Override
    default void onMessage(Object message, replies.ReplyCallback reply) {
        dispatchCall(message, reply instanceof ReplyCallback ? (ReplyCallback) reply : reply::reply);
    }
}
