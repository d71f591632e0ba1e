package app.dispatch

import channel.ResultCallback
import com.selrivan.brivanna.MainActivity
import kotlinx.coroutines.delay

// Waits one second, then reports false to the caller.
suspend fun startSecureEnvironment(result: ResultCallback, activity: MainActivity) {
  // delay suspends without blocking; if the coroutine is cancelled during the wait, no reply is
  // sent.
  delay(1000)
  result.success(false)
}
