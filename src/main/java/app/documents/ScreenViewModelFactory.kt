/*
 * Builds view models for two screens through reflection. The constructor used picks a variant and
 * stores one dependency, and create() looks up a matching one-argument constructor on the
 * requested class and passes that dependency to it. No saved-state value is passed on.
 */
package app.documents

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import co.galtalor.sdk.core.common_views.onboarding.singledoc.view.OnboardingManagerActivity
import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity

class ScreenViewModelFactory : AbstractSavedStateViewModelFactory {
    // Selects which constructor signature the created view model is expected to have
    private val variant: Int
    /**
     * Holds a DocTypeManager for variant 0 and a Marker (the tutorial repository) for variant 1, and is cast back to
     * that type in create().
     */
    private val dependency: Any

    constructor(activity: OnboardingManagerActivity, dependency: DocTypeManager) : super(activity, null) {
        variant = 0
        this.dependency = dependency
    }

    constructor(activity: TutorialActivity, sourceHolder: Marker) : super(activity, null) {
        variant = 1
        dependency = sourceHolder
    }

    /**
     * The requested class must declare a public constructor with exactly that parameter type;
     * otherwise getConstructor throws NoSuchMethodException.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        when (variant) {
            0 ->
                modelClass
                    .getConstructor(DocTypeManager::class.java)
                    .newInstance(dependency as DocTypeManager)
            else ->
                modelClass
                    .getConstructor(Marker::class.java)
                    .newInstance(dependency as Marker)
        }
}
