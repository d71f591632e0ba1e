package app.dispatch

import channel.ResultCallback
import com.selrivan.brivanna.MainActivity

suspend fun verifyAndroidId(result: ResultCallback, activity: MainActivity) {
  // Forwards readAndroidId's result as the reply without conversion.
  result.success(activity.readAndroidId())
}
