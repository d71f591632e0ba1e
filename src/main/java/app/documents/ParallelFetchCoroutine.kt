/*
 * Runs two repository calls concurrently in the caller's scope: one adds headers from the options
 * and one adds the sure payload for options.sureId. invoke suspends until both finish.
 */
package app.documents

import app.integrity.IntegrityLocationHandler

import app.options.ActivityBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ParallelFetchCoroutine(
    private val repository: IntegrityLocationHandler,
    private val options: ActivityBinding
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        val deferredDeviceInfo = scope.async {
            repository.addHeaders(options)
        }

        val deferredSurePayload = scope.async {
            repository.addSurePayloadToTransaction(options.sureId)
        }

        // Awaiting both keeps invoke from returning early, and each await rethrows its task's
        // failure.
        deferredDeviceInfo.await()
        deferredSurePayload.await()
    }
}
