package sync

// The monitor guarding SdkTask's shared instances.
typealias InstanceLock = Any
