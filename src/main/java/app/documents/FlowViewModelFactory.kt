/*
 * Builds view models by reflection from one of two dependency sets, picked by which constructor
 * ran. The FlowManagerActivity constructor keeps a flow, the dependencies and an optional step,
 * and create passes them with the SavedStateHandle to a four-argument constructor. The
 * MultiStepVerificationActivity constructor keeps a session and an activity dependency, and create
 * passes them with the dependencies to a three-argument constructor.
 */
package app.documents

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view.MultiStepVerificationActivity
import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity
import app.flow.DocumentFlow

open class FlowViewModelFactory : AbstractSavedStateViewModelFactory {
    /**
     * Set to 1 by the flow-manager constructor and 0 by the multi-step one; create branches on it.
     */
    private val inner: Int
    private val entity: Any
    /**
     * Holds the step, possibly null, on the flow path and the ActivityDependency on the other, so
     * each path casts it back to its own type.
     */
    private val controller: Any?
    private val option: FlowDependencies

    constructor(
        activity: FlowManagerActivity,
        flow: DocumentFlow,
        dependencies: FlowDependencies,
        step: DocumentStep?
    ) : super(activity, null) {
        this.inner = 1

        entity = flow
        this.option = dependencies
        controller = step
    }

    constructor(
        activity: MultiStepVerificationActivity,
        session: GaltalorSession,
        activityDependency: ActivityDependency,
        dependencies: FlowDependencies
    ) : super(activity, null) {
        this.inner = 0

        entity = session
        option = dependencies
        controller = activityDependency
    }

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        if (this.inner == 0) {
            // T needs a public constructor taking exactly these three types, or getConstructor
            // throws NoSuchMethodException. savedStateHandle is not passed on this path.
            val boundedViewModelConstructor = modelClass.getConstructor(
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

        // On the flow path, T needs a public constructor taking these four types, or
        // getConstructor throws NoSuchMethodException.
        val viewModelConstructor = modelClass.getConstructor(
            DocumentFlow::class.java,
            FlowDependencies::class.java,
            DocumentStep::class.java,
            SavedStateHandle::class.java
        )

        // A null step reaches the view model as null.
        return viewModelConstructor.newInstance(
            entity as DocumentFlow,
            option,
            controller as DocumentStep?,
            savedStateHandle
        )
    }
}
