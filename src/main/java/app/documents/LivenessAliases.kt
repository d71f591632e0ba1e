// The other names the liveness code gives its types.
package app.documents

typealias FaceDetectionContext = LivenessUploadViewModel
typealias LivenessViewModelFactory = ComponentViewModelFactory
