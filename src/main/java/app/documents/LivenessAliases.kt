// The other names the liveness code gives its types.
package app.documents

typealias StateHandler = SequentialCallbackChain
typealias StepStateHandler = ErrorHandler
typealias EventDispatcher = LivenessViewModel
typealias LivenessStateEvent = LivenessState
typealias FaceDetectionContext = LivenessUploadViewModel
typealias LivenessViewModelFactory = ComponentViewModelFactory
