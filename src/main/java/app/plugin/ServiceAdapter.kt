package app.plugin

import app.documents.IntegrityStore
import app.integrity.IntegrityLocationHandler
import support.CallbackHolder

/** Provides the Play Integrity client: an IntegrityLocationHandler that saves into the device's integrity store. */
class ServiceAdapter(private val kind: Int, loader: Any?) {
    fun get() = IntegrityLocationHandler().apply {
        manager = CallbackHolder(kind).apply { target = IntegrityStore(IntegrityStore.device) }
    }
}
