package app.documents

/**
 * Device-integrity repository, in the roles IntegrityLocationHandler reads: [device] keeps the saved
 * DeviceIntegrityData in value; a repository keeps [device] in value; a nonce store asks its
 * SdkTask in requestNonce.
 */
class IntegrityStore @JvmOverloads constructor(@JvmField var value: Any? = null, private val nonces: SdkTask? = null) {
    val deviceData: DeviceIntegrityData?
        get() = (value as IntegrityStore).value as DeviceIntegrityData?

    // A kind-2 task (the integrity check's) falls back to a local nonce; any other asks the backend only.
    suspend fun requestNonce(sessionId: String?, timestamp: String, packageName: String): UploadResult =
        if (nonces!!.kind == 2) nonces.requestChallenge(sessionId ?: timestamp, timestamp, packageName) as UploadResult
        else nonces.fetchNonce(sessionId ?: timestamp)

    companion object {
        @JvmField
        val device = IntegrityStore()
    }
}

class IntegrityModule(@JvmField val repository: IntegrityStore)

typealias IntegrityResult = UploadResult
typealias IntegrityNonce = NonceProvider
typealias SessionIds = app.integrity.SessionIds
