package app.dispatch

import channel.ResultCallback
import com.selrivan.brivanna.MainActivity

/**
 * Forwards whatever runAsyncCall returns as the reply, with no conversion.
 */
suspend fun initAutoKeyAgreement(result: ResultCallback, activity: MainActivity) {
  result.success(activity.runAsyncCall())
}
