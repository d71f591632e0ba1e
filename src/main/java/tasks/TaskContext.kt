package tasks

// The challenge source under the name SdkTask reads it by.
typealias TaskContext = app.repository.IntegrityImageRepository
