// Work the liveness screen repeats while it is started; kind 4: the accessibility announcement.
package app.documents

import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity
import kotlinx.coroutines.CoroutineScope

class LivenessTask(private val kind: Int, private val activity: LivenessActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.announceLiveness(activity)
}
