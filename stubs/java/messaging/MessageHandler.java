// Stand-in for io.flutter.plugin.common.BasicMessageChannel.MessageHandler (Flutter embedding, not available here).
package messaging;

import replies.ReplyCallback;

public interface MessageHandler {
    void onMessage(Object message, ReplyCallback reply);
}
