// Stand-in for io.flutter.plugin.common.MethodChannel.Result under the name the geolocator handler casts to.
package messaging;

import io.flutter.plugin.common.MethodChannel;

public interface ReplyResult extends MethodChannel.Result {
}
