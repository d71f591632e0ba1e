// Stand-in for io.flutter.plugin.common.BasicMessageChannel.Reply under the name the pigeon handlers use.
package app.messaging;

public interface ReplyCallback extends replies.ReplyCallback {
}
