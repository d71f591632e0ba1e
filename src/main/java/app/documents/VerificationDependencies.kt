package app.documents

// The session under the name the multi-step view model factory looks its constructor up with.
typealias VerificationDependencies = GaltalorSession
