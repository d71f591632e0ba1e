/*
 * Holds one MetricEvent under the property event.
 */
package co.galtalor.sdk.core.metrics.data.datasource.remote.model

import app.documents.MetricEvent

data class EventBody(val event: MetricEvent)
