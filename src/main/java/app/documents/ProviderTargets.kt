package app.documents

// The targets of ProviderLambda's view lookups. Index 6 is the action-button fragment; indexes 7,
// 12 and 13 (no screen uses them) read the title of whatever fragment's activity they are given.
typealias ConfirmationFragment = ActionButtonFragment
typealias HeaderFragment = androidx.fragment.app.Fragment
typealias ResultFragment = androidx.fragment.app.Fragment
typealias DocumentCaptureFragment = androidx.fragment.app.Fragment

/** ProviderLambda index 8: the handler of one flow step, kept with the step it was made for. */
class FlowStepHandler(@JvmField val step: DocumentStepType)
