// Stand-in for io.flutter.plugin.common.MethodChannel.Result: the name that answers to every other result name.
package app.plugin;

import app.channel.ChannelResult;
import channel.ResultCallback;
import messaging.ReplyResult;
import results.ResultSink;

public interface ResultReply extends ChannelResult, ReplyResult, ResultSink, ResultCallback {
}
