package app.documents

/** Provides the device-integrity module the integrity check reads the saved result from. */
class IntegrityStep(kind: Int, loader: Any?) {
    fun get() = IntegrityModule(IntegrityStore(IntegrityStore.device))
}
