package app.dispatch

import channel.ResultCallback
import com.selrivan.brivanna.MainActivity

/**
 * Replies with loadVersion's result as is; a thrown exception sends no reply.
 */
suspend fun getStatus(result: ResultCallback, activity: MainActivity) {
  result.success(activity.loadVersion())
}
