package app.dispatch

import channel.ResultCallback
import com.selrivan.brivanna.MainActivity

/**
 * Forwards the activity's value unchanged; a thrown exception means no reply is sent.
 */
suspend fun verifyDeveloperMode(result: ResultCallback, activity: MainActivity) {
  result.success(activity.isDevelopmentEnabled())
}
