package app.documents

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view.MultiStepVerificationActivity
import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity
import app.flow.DocumentFlow

/**
 * The constructor used sets kind: 1 for the document flow path, 0 for the multi-step path. The
 * three untyped fields hold different types per path, and create casts them back by kind.
 */
open class FlowViewModelFactory : AbstractSavedStateViewModelFactory {
    private val kind: Int
    private val sessionOrFlow: Any
    private val dependencyOrStep: Any?
    private val dependencies: FlowDependencies

    constructor(
        activity: FlowManagerActivity,
        flow: DocumentFlow,
        dependencies: FlowDependencies,
        step: DocumentStep?
    ) : super(activity, null) {
        this.kind = 1

        sessionOrFlow = flow
        this.dependencies = dependencies
        dependencyOrStep = step
    }

    constructor(
        activity: MultiStepVerificationActivity,
        session: GaltalorSession,
        activityDependency: ActivityDependency,
        dependencies: FlowDependencies
    ) : super(activity, null) {
        this.kind = 0

        sessionOrFlow = session
        this.dependencies = dependencies
        dependencyOrStep = activityDependency
    }

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        if (this.kind == 0) {
            // T needs a public constructor taking exactly these three types, or getConstructor
            // throws NoSuchMethodException. savedStateHandle is not passed on this path.
            val boundedViewModelConstructor = modelClass.getConstructor(
                GaltalorSession::class.java,
                ActivityDependency::class.java,
                FlowDependencies::class.java
            )

            return boundedViewModelConstructor.newInstance(
                sessionOrFlow as GaltalorSession,  // GaltalorSession
                dependencyOrStep as ActivityDependency,
                dependencies
            )
        }

        // Argument order must match this signature: flow, dependencies, step, handle.
        val viewModelConstructor = modelClass.getConstructor(
            DocumentFlow::class.java,
            FlowDependencies::class.java,
            DocumentStep::class.java,
            SavedStateHandle::class.java
        )

        return viewModelConstructor.newInstance(
            sessionOrFlow as DocumentFlow,
            dependencies,
            dependencyOrStep as DocumentStep?,
            savedStateHandle
        )
    }
}
