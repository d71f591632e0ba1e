// Stand-in for io.flutter.plugin.common.MethodChannel.MethodCallHandler under the name share_plus's handler is returned as.
package app.messaging;

import channel.MethodCallHandler;

public interface ChannelHandlerBase extends MethodCallHandler {
}
