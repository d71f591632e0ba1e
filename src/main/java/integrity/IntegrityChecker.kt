package integrity

import android.app.Activity
import android.os.Debug
import android.view.WindowManager
import app.documents.RemoteConfigState
import documents.IntegrityOptions

/**
 * Integrity check of the document screens: unless screen capture is allowed remotely the window is
 * made secure (no screenshots of documents), and with the tamper check on, an attached debugger or
 * a loaded hooking framework fails the check, which calls onFail.
 */
object IntegrityChecker {
    @JvmStatic
    fun checkIntegrity(activity: Activity, onFail: () -> Unit, options: IntegrityOptions): Boolean {
        if (!RemoteConfigState.screenCaptureEnabled) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        val tampered = RemoteConfigState.tamperCheckEnabled &&
            ((!options.allowDebugger && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) ||
                options.hookClasses.any { isLoadable(it) })
        if (tampered) onFail()
        return !tampered
    }

    private fun isLoadable(name: String) = try {
        Class.forName(name, false, IntegrityChecker::class.java.classLoader)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
