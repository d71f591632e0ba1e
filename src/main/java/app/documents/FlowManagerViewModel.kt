// The flow manager's view model (FlowViewModel in FlowManagerActivity): DocumentStepViewModel plus the step machine's names and the flow result.
package app.documents

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.flow.DocumentFlow

typealias FlowViewModel = FlowManagerViewModel
typealias ActivityDependencyTwo = DocTypeManager
typealias FlowDependencies = DocTypeManager

/** What FlowManagerActivity sets as its result when the flow ends. */
data class FlowResult(val resultCode: Int, val intent: Intent?)

class FlowManagerViewModel(
    flow: DocumentFlow,
    deleteLocalFileUseCase: DocTypeManager,
    documentStep: DocumentStep?,
    handle: SavedStateHandle,
) : DocumentStepViewModel(flow, deleteLocalFileUseCase, documentStep, handle) {

    // The names the step machine (app.dispatch.CallbackDispatcher) uses for the same values.
    @JvmField val step: MutableLiveData<DocumentStepType> = currentStep
    @JvmField val flowType: DocumentFlow = flow
    @JvmField val stateStore: FlowManagerViewModel = this
    @JvmField val behaviors: DocTypeManager = deleteLocalFileUseCase

    @JvmField val resultLiveData = MutableLiveData<FlowResult>()

    /** The result of the step that returned last. */
    @JvmField var lastResult: ActivityResult? = null

    // Once the step machine reaches COMPLETE the flow ends with its last step's result; 120 (the
    // step machine's abort) ends it with 111.
    private val onStep = Observer<DocumentStepType?> { step ->
        val last = lastResult
        if (step == DocumentStepType.COMPLETE && last != null) {
            resultLiveData.value = FlowResult(if (last.resultCode == 120) 111 else last.resultCode, last.data)
        }
    }

    init {
        currentStep.observeForever(onStep)
    }

    fun save(value: Any?, key: String) = savedStateHandle.set(key, value)

    override fun onCleared() = currentStep.removeObserver(onStep)
}
