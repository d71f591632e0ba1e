/*
 * Runs the integrity check for the bound activity and asks the integrity store for a nonce. The
 * nonce request uses a session timestamp kept in the shared SessionIds holder, which is created on
 * the first request and reused after that.
 */
package app.documents

import app.integrity.IntegrityLocationHandler
import app.integrity.SessionIds
import app.ui.ActivityBinding
import java.util.UUID

class DeviceInfoCoroutine(val useCase: IntegrityLocationHandler, private val activityBinding: ActivityBinding) {

    suspend operator fun invoke() {
        useCase.checkIntegrity(activityBinding)
    }

    suspend fun requestChallengeUseCase() {
        // Creates the session ids once, on first use
        if (SessionIds.timestamp == null || SessionIds.uuid == null) {
            SessionIds.uuid = UUID.randomUUID().toString()
            // If only one of the two ids is missing, both are replaced, so the uuid and timestamp
            // always come from the same pass; the `!!` on timestamp below depends on this block
            // having set it.
            SessionIds.timestamp = System.currentTimeMillis().toString()
        }

        (useCase.core as IntegrityStore).requestNonce(
            useCase.source as String?,
            SessionIds.timestamp!!,
            activityBinding.packageName
        )
    }

}
