package app.documents

import app.crash.CrashLogsManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that sends the stored crash log through the manager's sender task (kind 6). */
class CrashLogsUploadTask(
    private val manager: CrashLogsManager,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (manager.target as SdkTask).sendCrashLogs()
    }
}
