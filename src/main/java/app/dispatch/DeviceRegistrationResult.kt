package app.dispatch

import android.util.Log
import io.flutter.plugin.common.MethodChannel
import com.selrivan.brivanna.MainActivity
import module.DataModule
import transport.TransportException

// Reports true when the module could be built, false when it failed.
fun getPermissions(result: MethodChannel.Result, activity: MainActivity) {
  // Only TransportException becomes false; any other exception escapes before a reply is sent.
  val linked = try {
    DataModule(activity).build()
    true
  } catch (failure: TransportException) {
    Log.i(activity.logTag, "DEU RUIM")
    false
  }
  result.success(linked)
}
