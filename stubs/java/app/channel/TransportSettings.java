// Stand-in for io.flutter.plugin.common.BasicMessageChannel.Reply as implemented by app.dispatch.CallbackDispatcher (key-event channel reply).
package app.channel;

import bridge.ReplyListener;

public interface TransportSettings extends ReplyListener {
}
