// Stand-in for io.flutter.plugin.common.MethodChannel.Result under the name of the MainActivity channel handler.
package app.channel;

import channel.MethodResult;

public interface ChannelResult extends MethodResult {
}
