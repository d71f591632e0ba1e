/*
 * Answers a Flutter channel call with whatever the activity's isDevelopmentEnabled returns.
 */
package app.dispatch

import io.flutter.plugin.common.MethodChannel
import com.selrivan.brivanna.MainActivity

suspend fun verifyDeveloperMode(result: MethodChannel.Result, activity: MainActivity) {
  result.success(activity.isDevelopmentEnabled())
}
