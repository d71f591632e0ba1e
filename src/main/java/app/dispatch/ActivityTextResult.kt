/*
 * Replies to a Flutter channel call with what activity.readAndroidId() returns, unchanged.
 */
package app.dispatch

import io.flutter.plugin.common.MethodChannel
import com.selrivan.brivanna.MainActivity

suspend fun verifyAndroidId(result: MethodChannel.Result, activity: MainActivity) {
  result.success(activity.readAndroidId())
}
