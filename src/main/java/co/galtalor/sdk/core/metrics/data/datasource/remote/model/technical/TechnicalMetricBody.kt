/*
 * A MetricEvent whose fields Gson maps to the JSON keys event_name, session_id, time, type and
 * properties.
 */
package co.galtalor.sdk.core.metrics.data.datasource.remote.model.technical

import com.google.gson.annotations.SerializedName
import app.documents.MetricEvent
import app.documents.MetricProperties

/**
 * Every string field defaults to empty, but properties has no default and must always be passed,
 * even as null.
 */
internal data class TechnicalMetricBody(
    @SerializedName("event_name") val eventName: String = "",
    @SerializedName("session_id") val sessionId: String = "",
    @SerializedName("time") val timeStamp: String = "",
    @SerializedName("type") val eventType: String = "",
    @SerializedName("properties") val propertiesSetup: MetricProperties?,
): MetricEvent
