/*
 * Replies to a Flutter channel call with what activity.loadVersion() returns.
 */
package app.dispatch

import io.flutter.plugin.common.MethodChannel
import com.selrivan.brivanna.MainActivity

suspend fun getStatus(result: MethodChannel.Result, activity: MainActivity) {
  result.success(activity.loadVersion())
}
