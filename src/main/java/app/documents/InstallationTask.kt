package app.documents

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that reads (or creates and stores) the installation id kept by the loader task
 * and hands it to the handler: InstallationIdLoader's body, launched from Kotlin.
 */
class InstallationTask(
    private val loader: SdkTask,
    private val activity: Activity?,
    private val handler: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InstallationIdLoader(loader, activity, handler, null).invokeSuspend(Unit)
    }
}

