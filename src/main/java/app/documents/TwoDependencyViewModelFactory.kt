/*
 * Builds saved-state view models for four screens. The constructor that is picked, by activity
 * type, fixes factoryKind and the two dependencies. create then finds, by reflection, a
 * constructor on the requested model class with matching parameter types and passes the
 * dependencies to it. Kind 0 is capture, 1 is send data, 2 is liveness preview and 3 is side
 * selection. Only kind 3 also passes the SavedStateHandle. A model class without the exact
 * constructor makes create throw NoSuchMethodException.
 */
package app.documents

import androidx.savedstate.SavedStateRegistryOwner
import co.galtalor.sdk.core.common_views.flow.presentation.views.DocumentSideSelectorActivity
import co.galtalor.sdk.core.common_views.flow.presentation.views.SendDataActivity
import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity
import co.galtalor.sdk.liveness.presentation.preview.view.LivenessPreviewActivity

class TwoDependencyViewModelFactory : androidx.lifecycle.AbstractSavedStateViewModelFactory {

    /**
     * Typed as Any; the real types are fixed by whichever constructor ran, and create relies on
     * that pairing.
     */
    private val dependency1: Any
    private val dependency2: Any

    // Selects which view model constructor is used in create().
    private val factoryKind: Int

    /**
     * A null default-arguments bundle means the saved state starts without initial values.
     */
    constructor(activity: DocumentCaptureActivity, dependency1: CaptureHandlerImpl, dependency2: PictureStorage) : super(activity as SavedStateRegistryOwner, null) {
        this.factoryKind = 0
        this.dependency1 = dependency1
        this.dependency2 = dependency2
    }

    constructor(activity: DocumentSideSelectorActivity, dependency1: DocumentStep, dependency2: SideDependency) : super(activity, null) {
        this.factoryKind = 3
        this.dependency1 = dependency1
        this.dependency2 = dependency2
    }

    constructor(activity: LivenessPreviewActivity, dependency1: LivenessFrameUploader, dependency2: EventTracker) : super(activity as SavedStateRegistryOwner, null) {
        this.factoryKind = 2
        this.dependency1 = dependency1
        this.dependency2 = dependency2
    }

    constructor(activity: SendDataActivity, dependency1: SendDataDependency, dependency2: ActivityDependencyTwo) : super(activity as SavedStateRegistryOwner, null) {
        this.factoryKind = 1
        this.dependency1 = dependency1
        this.dependency2 = dependency2
    }

    override fun <T : androidx.lifecycle.ViewModel> create(key: String, modelClass: Class<T>, extras: androidx.lifecycle.SavedStateHandle): T {
        return when (factoryKind) {
            // The parameter order must be DocumentStep, SideDependency, SavedStateHandle, in that
            // order.
            3 -> modelClass.getConstructor(DocumentStep::class.java, SideDependency::class.java, androidx.lifecycle.SavedStateHandle::class.java)
                .newInstance(dependency1, dependency2, extras)
            // getConstructor matches declared types exactly, so the model must declare
            // CaptureHandler; the stored CaptureHandlerImpl is still accepted by newInstance.
            0 -> modelClass.getConstructor(CaptureHandler::class.java, PictureStorage::class.java)
                .newInstance(dependency1, dependency2)
            2 -> modelClass.getConstructor(LivenessFrameUploader::class.java, EventTracker::class.java)
                .newInstance(dependency1, dependency2)
            else -> modelClass.getConstructor(SendDataDependency::class.java, ActivityDependencyTwo::class.java)
                .newInstance(dependency1, dependency2)
        }
    }
}
