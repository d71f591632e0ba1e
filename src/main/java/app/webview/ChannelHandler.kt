package app.webview

import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import app.share.ShareResultManager
import app.sharing.GaltalorSharePlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The share_plus channel handler over the Share role (variant 4). Every share waits for its
 * result (the chooser's answer, or the unavailable marker when no activity is attached); a share
 * that fails is answered with an error and frees the pending slot.
 */
class ChannelHandler(private val share: GaltalorSharePlugin) : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.arguments !is Map<*, *>) {
            result.error("Share failed", "Map arguments expected", null)
            return
        }
        val manager = share.chooser as ShareResultManager
        when (call.method) {
            "share", "shareUri", "shareFiles" -> if (!manager.setCallback(result)) return
            else -> {
                result.notImplemented()
                return
            }
        }
        try {
            when (call.method) {
                "share" -> share.shareText(call.argument<String>("text")!!, call.argument("subject"), true)
                "shareUri" -> share.shareText(call.argument<String>("uri")!!, null, true)
                else -> share.shareFiles(
                    call.argument<List<String>>("paths")!!,
                    call.argument("mimeTypes"),
                    call.argument("text"),
                    call.argument("subject"),
                    true,
                )
            }
        } catch (e: Throwable) {
            manager.clear()
            result.error("Share failed", e.message, null)
        }
    }
}
