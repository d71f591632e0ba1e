package app.metrics

import app.documents.MetricEvent
import app.documents.MetricsRegistry
import app.documents.SdkTask
import app.util.SdkEnvironment
import co.galtalor.sdk.core.metrics.data.datasource.remote.api.SendMetricEvent
import co.galtalor.sdk.core.metrics.data.datasource.remote.model.EventBody
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Metric events waiting to be sent, in the order they were tracked. Each add starts a flush on
 * MetricsRegistry.scope; a failed send keeps the event (and those after it) for the next flush.
 */
class MetricsEventQueue {
    private val pending = ConcurrentLinkedQueue<MetricEvent>()
    private val mutex = Mutex()

    val size: Int
        get() = pending.size

    /** loader is the metric sender task: primary the auth key, secondary the SendMetricEvent endpoint. */
    fun add(event: MetricEvent, loader: SdkTask) {
        pending.add(event)
        MetricsRegistry.scope?.launch { flush(loader) }
    }

    suspend fun flush(loader: SdkTask): Int = mutex.withLock {
        val endpoint = loader.secondary as SendMetricEvent
        var sent = 0
        while (true) {
            val event = pending.peek() ?: break
            try {
                endpoint.sendEvent(loader.primary as String, EventBody(event))
            } catch (e: Exception) {
                SdkEnvironment.log("EventMetricManager", "Error to send metric event $e")
                break
            }
            pending.remove(event)
            sent++
        }
        sent
    }
}
