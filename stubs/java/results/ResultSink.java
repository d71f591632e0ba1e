// Stand-in for io.flutter.plugin.common.MethodChannel.Result under the name the exif-rotation plugin uses.
package results;

import channel.MethodResult;

public interface ResultSink extends MethodResult {
}
