package app.documents

import android.content.Context
import app.integrity.IntegrityCheckManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The integrity check startIntegrityCheck launches: the device's Play Integrity token for a nonce
 * from keyLoader (saved as DeviceIntegrityData), then the image challenge from imageLoader (kept in
 * ResultStore for tagging pictures).
 */
class IntegrityCheckTask(private val manager: IntegrityCheckManager, private val activity: Context, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = manager.serviceAdapter.get()
        client.store = manager.integrityStep.get()
        client.core = IntegrityStore(null, manager.keyLoader)
        client.source = manager.xsidw
        client.checkIntegrity(activity)
        manager.imageLoader.requestChallenge(manager.xsidw.orEmpty(), activity.packageName, "image")
    }
}
