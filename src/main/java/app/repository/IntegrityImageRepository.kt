package app.repository

import app.documents.SuspendTask
import co.galtalor.sdk.core.security.integrity.data.api.IntegrityImageEndpoints
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The backend's image-integrity challenge (GET integrity/challenge with the auth key), fetched on
 * [dispatcher] and kept in nonce once fetched (SuspendTask kind 4 does the call).
 */
class IntegrityImageRepository {
    var authKey: String? = null
    var api: IntegrityImageEndpoints? = null
    var dispatcher: CoroutineContext? = null
    var nonce: String? = null

    val keyName: String?
        get() = authKey
    val endpoints: IntegrityImageEndpoints?
        get() = api

    /** The challenge, or "" when the backend gave none. */
    suspend fun fetchChallenge(): String =
        withContext(dispatcher!!) { SuspendTask(4, this@IntegrityImageRepository).invoke(this) as String }
}
