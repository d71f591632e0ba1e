package app.base

import app.documents.ChallengeStore
import app.documents.DocumentApiCall
import app.documents.UploadFileCoroutine
import app.documents.UploadRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Base of the SDK repositories: runs their backend calls on the IO dispatcher and keeps the challenge store. */
abstract class BaseRepository {
    @JvmField
    var challengeStore: ChallengeStore? = null

    /** The image-integrity challenge in use (the store given as challengeStore). */
    val challenges: ChallengeStore
        get() = challengeStore ?: ChallengeStore().also { challengeStore = it }

    internal suspend fun execute(call: DocumentApiCall): Any? = withContext(Dispatchers.IO) { call() }

    internal suspend fun execute(call: UploadFileCoroutine) = withContext(Dispatchers.IO) { call() }

    internal suspend fun send(call: UploadRequest): Any? = withContext(Dispatchers.IO) { call() }
}
