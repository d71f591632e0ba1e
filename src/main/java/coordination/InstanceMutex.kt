package coordination

// The second monitor SdkTask keeps next to its lock.
typealias InstanceMutex = Any
