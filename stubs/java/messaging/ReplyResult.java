// Stand-in for io.flutter.plugin.common.MethodChannel.Result under the name the geolocator handler uses.
package messaging;

import channel.MethodResult;

public interface ReplyResult extends MethodResult {
}
