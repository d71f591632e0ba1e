// Stand-in for io.flutter.plugin.common.MethodCall under the name of the MainActivity channel handler; every decoded call is one.
package app.channel;

import channel.MethodCall;

public class ChannelCall extends MethodCall {
    public ChannelCall(String method, Object arguments) {
        super(method, arguments);
    }
}
