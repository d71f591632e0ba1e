// Stand-in for io.flutter.plugin.common.MethodChannel.Result under the name the MainActivity channel handler casts to; MethodChannel's result object is one.
package app.plugin;

import messaging.ReplyResult;

public interface ResultReply extends ReplyResult {
}
