package app.bridge;

import java.util.ArrayList;

/**
 * The reply of one Dart-side call whose answer comes from a task: kind is the call's result type
 * (0-2 none, 3 BridgeStatus, 4 a list, other BridgeConfig); wrapped is the reply list the result
 * goes in front of.
 */
public final class BridgeTaskCallback {
    public final int kind;
    public final ArrayList<Object> wrapped;
    public final Reply reply;

    public BridgeTaskCallback(int kind, ArrayList<Object> wrapped, Reply reply) {
        this.kind = kind;
        this.wrapped = wrapped;
        this.reply = reply;
    }

    /** The channel reply, under the name this callback sends through. */
    public interface Reply extends replies.ReplyCallback {
        default void send(Object message) {
            reply(message);
        }
    }
}
