// Stand-in for io.flutter.plugin.common.BasicMessageChannel.Reply (reply of a host-to-Dart send), member name onReply.
package bridge;

import replies.ReplyCallback;

public interface ReplyListener extends ReplyCallback {
    void onReply(Object reply);

    @Override
    default void reply(Object reply) {
        onReply(reply);
    }
}
