// Stand-in for io.flutter.plugin.common.MethodChannel.MethodCallHandler under the name of the MainActivity channel handler.
package app.channel;

import channel.MethodCall;
import channel.MethodCallHandler;
import channel.MethodResult;

public interface CallHandler extends MethodCallHandler {
    void onMethodCall(ChannelCall call, ChannelResult result);

    /** MethodChannel decodes every call as a ChannelCall and answers with a ResultReply. */
    @Override
    default void onMethodCall(MethodCall call, MethodResult result) {
        onMethodCall((ChannelCall) call, (ChannelResult) result);
    }
}
