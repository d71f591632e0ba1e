/*
 * Answers a Flutter channel call with the activity's runAsyncCall return value.
 */
package app.dispatch

import io.flutter.plugin.common.MethodChannel
import com.selrivan.brivanna.MainActivity

suspend fun initAutoKeyAgreement(result: MethodChannel.Result, activity: MainActivity) {
  result.success(activity.runAsyncCall())
}
