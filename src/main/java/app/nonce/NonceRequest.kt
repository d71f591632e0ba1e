package app.nonce

// The challenge source under the name SuspendTask kind 4 reads it by.
typealias NonceRequest = app.repository.IntegrityImageRepository
