// The other names the liveness code gives its types.
package app.documents

typealias LivenessViewModelFactory = ComponentViewModelFactory
