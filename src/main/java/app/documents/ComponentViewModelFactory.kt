/*
 * Creates view models for the document preview and liveness screens through reflection. Each
 * constructor records a variant and five dependencies in generic slots, and create() casts those
 * slots back to the types that variant stored. It then calls the requested class's public
 * five-argument constructor with them. A view model class used with this factory must declare
 * exactly that parameter list, in that order.
 */
package app.documents

import android.hardware.SensorManager
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import co.galtalor.sdk.documents.physical.presentation.preview.view.DocumentPreviewActivity
import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity
import kotlinx.coroutines.CoroutineDispatcher

class ComponentViewModelFactory : AbstractSavedStateViewModelFactory {
    private val variant: Int
    /**
     * The five slots hold different types for each variant, so their meaning depends on variant
     * and they are only valid when read through the matching branch of create().
     */
    private val dependency1: Any?
    private val dependency2: Any?
    private val dependency3: Any?
    private val dependency4: Any?
    private val dependency5: Any?

    constructor(activity: DocumentPreviewActivity, uploader: DocumentFileUploader, resultHolder: ResultHolder, sessionHolder: SessionHolder, docTypeManager: DocTypeManager, tracker: EventTracker) : super(activity, null) {
        // Variant 0 serves DocumentPreviewActivity and keeps the uploader, result, session,
        // document-type and tracking dependencies in slots 1 to 5.
        variant = 0
        dependency1 = uploader
        dependency2 = resultHolder
        dependency3 = sessionHolder
        dependency4 = docTypeManager
        dependency5 = tracker
    }

    constructor(activity: LivenessActivity, sensorManager: SensorManager, pictureStore: LivenessPictureStore, getFilesUseCase: GetFilesUseCase, session: GaltalorSession, dispatcher: CoroutineDispatcher) : super(activity, null) {
        // Variant 1 serves LivenessActivity; the dispatcher is stored so the view model receives
        // its coroutine dispatcher from the caller.
        variant = 1
        dependency1 = sensorManager
        dependency2 = pictureStore
        dependency3 = getFilesUseCase
        dependency4 = session
        dependency5 = dispatcher
    }

    /**
     * Any variant other than 0 takes the second branch. The parameter types given to
     * getConstructor must match the declared constructor exactly, or a NoSuchMethodException is
     * thrown.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        when (variant) {
            // Argument order matches the slot order set in the first constructor, and each cast
            // fails if a slot holds another type.
            0 ->
                modelClass.getConstructor(
                    DocumentFileUploader::class.java,
                    ResultHolder::class.java,
                    SessionHolder::class.java,
                    DocTypeManager::class.java,
                    EventTracker::class.java
                ).newInstance(
                    dependency1 as DocumentFileUploader,
                    dependency2 as ResultHolder,
                    dependency3 as SessionHolder,
                    dependency4 as DocTypeManager,
                    dependency5 as EventTracker
                )
            else ->
                modelClass.getConstructor(
                    SensorManager::class.java,
                    SaveLivenessFileUseCase::class.java,
                    GetFilesUseCase::class.java,
                    DataSourceProvider::class.java,
                    CoroutineDispatcher::class.java
                ).newInstance(
                    dependency1 as SensorManager,
                    dependency2 as LivenessPictureStore,
                    dependency3 as GetFilesUseCase,
                    dependency4 as GaltalorSession,
                    dependency5 as CoroutineDispatcher
                )
        }
}
