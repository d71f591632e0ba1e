package app.dispatch

import io.flutter.plugin.common.MethodChannel
import com.selrivan.brivanna.MainActivity
import kotlinx.coroutines.delay

// Waits one second, then reports false to the caller.
suspend fun startSecureEnvironment(result: MethodChannel.Result, activity: MainActivity) {
  // delay suspends without blocking; if the coroutine is cancelled during the wait, no reply is
  // sent.
  delay(1000)
  result.success(false)
}
