// Stand-in for io.flutter.plugin.common.MethodChannel.Result (Flutter embedding, not available here).
package channel;

/**
 * The root result type. ResultReply, ReplyResult, ResultSink, ChannelResult and ResultCallback
 * extend it, and app.plugin.ResultReply extends all of them, so one result object passes every
 * cast the handlers make.
 */
public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
