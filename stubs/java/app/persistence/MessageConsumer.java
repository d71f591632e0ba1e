// Stand-in for io.flutter.plugin.common.BasicMessageChannel.Reply (reply of a Dart-side pigeon call), member name handleMessage.
package app.persistence;

import replies.ReplyCallback;

public interface MessageConsumer extends ReplyCallback {
    void handleMessage(Object reply);

    @Override
    default void reply(Object reply) {
        handleMessage(reply);
    }
}
