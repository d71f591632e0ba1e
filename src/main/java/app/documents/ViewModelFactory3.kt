package app.documents

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view.MultiStepVerificationActivity
import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity
import app.flow.DocumentFlow as DocumentFlowController
import app.documents.DocumentStep as ImageQuality

/**
 * The constructor used sets inner: 1 for the document flow path, 0 for the multi-step path. The
 * three untyped fields hold different types per path, and create casts them back by inner.
 */
open class ViewModelFactory3 : AbstractSavedStateViewModelFactory {
    private val inner: Int
    private val entity: Any
    private val controller: Any?
    private val option: FlowDependencies

    constructor(
        activity: FlowManagerActivity,
        called: DocumentFlowController,
        s: FlowDependencies,
        d: ImageQuality?
    ) : super(activity, null) {
        this.inner = 1

        entity = called
        this.option = s
        controller = d
    }

    constructor(
        activity: MultiStepVerificationActivity,
        called: GaltalorSession,
        s: ActivityDependency,
        d: FlowDependencies
    ) : super(activity, null) {
        this.inner = 0

        entity = called
        option = d
        controller = s
    }

    override fun <T : ViewModel> create(
        str: String,
        cls: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        if (this.inner == 0) {
            // T needs a public constructor taking exactly these three types, or getConstructor
            // throws NoSuchMethodException. savedStateHandle is not passed on this path.
            val boundedViewModelConstructor = cls.getConstructor(
                GaltalorSession::class.java,
                ActivityDependency::class.java,
                FlowDependencies::class.java
            )

            return boundedViewModelConstructor.newInstance(
                entity as GaltalorSession,  // GaltalorSession
                controller as ActivityDependency,
                option
            )
        }

        // Argument order must match this signature: controller, dependencies, quality, handle.
        val viewModelConstructor = cls.getConstructor(
            DocumentFlowController::class.java,
            FlowDependencies::class.java,
            ImageQuality::class.java,
            SavedStateHandle::class.java
        )

        return viewModelConstructor.newInstance(
            entity as DocumentFlowController,
            option,
            controller as ImageQuality?,
            savedStateHandle
        )
    }
}
