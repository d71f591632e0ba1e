/*
 * Forwards the documento and numLogico arguments to sendIniConfig and replies with its result.
 */
package app.dispatch

import io.flutter.plugin.common.MethodChannel
import com.selrivan.brivanna.MainActivity
import invocation.ArgumentStore

suspend fun configTap(activity: MainActivity, arguments: ArgumentStore, result: MethodChannel.Result) {
  // A non-String value here makes the cast throw.
  val code = arguments.get("documento") as String?
  val type = arguments.get("numLogico") as String?
  result.success(activity.sendIniConfig(code, type))
}
