package app.integrity

import app.documents.IntegrityStep
import app.documents.SdkTask
import app.plugin.ServiceAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The parts of one integrity check (set by startIntegrityCheck) and the job running it. */
class IntegrityCheckManager {
    lateinit var keyLoader: SdkTask
    lateinit var serviceAdapter: ServiceAdapter
    lateinit var integrityStep: IntegrityStep
    lateinit var imageLoader: SdkTask
    var xsidw: String? = null
    lateinit var scope: CoroutineScope
    var job: Job? = null
}
