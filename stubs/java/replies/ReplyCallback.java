// Stand-in for io.flutter.plugin.common.BasicMessageChannel.Reply (Flutter embedding, not available here).
package replies;

/** The root reply type: every reply name of the code (app.messaging.ReplyCallback, bridge.ReplyListener, ...) extends it. */
public interface ReplyCallback {
    void reply(Object reply);
}
